package sollatix.com.hertzianpressing.library.data;

import a.a.b.b.b_2;
import a.a.b.b.c_2;
import a.a.b.b.g;
import a.a.b.b.j;
import a.a.b.b.k;

import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * Uses the insertion adapter for saves.
 */
public class LibraryDaoImpl implements LibraryDao {
    final g database;
    private final c_2 insertionAdapter;
    private final k deleteAdapter;
    private final b_2 updateAdapter;

    public LibraryDaoImpl(g database) {
        this.database = database;
        this.insertionAdapter = new LibraryInsertionAdapter(this, database);
        this.updateAdapter = new LibraryUpdateAdapter(this, database);
        this.deleteAdapter = new LibraryDeleteAdapter(this, database);
    }

    public void saveItems(List<LibraryItem> list) {
        // f() and g() always run in pairs, because g() sits in the finally block.
        this.database.f();
        try {
            this.insertionAdapter.a(list);
            // Reached only when every item was inserted without throwing.
            this.database.h();
        } finally {
            this.database.g();
        }
    }

    public LiveData<List<LibraryItem>> getAllItems() {
        // Each call creates a new query and a new LiveData, sorted by name ascending.
        return new LibraryLiveData(this, j.a("SELECT * FROM library ORDER BY name ASC", 0)).a();
    }
}
