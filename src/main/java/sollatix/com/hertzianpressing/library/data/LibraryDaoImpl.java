/*
 * Implements LibraryDao on top of a RoomDatabase. Saving hands the whole list to a
 * LibraryInsertionAdapter inside one transaction. Reading wraps a name-ordered SELECT in a
 * LibraryLiveData, which queries again whenever the library table changes. The adapters are built
 * once in the constructor so they can reuse their compiled statements.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.arch.lifecycle.LiveData;

import java.util.List;

public class LibraryDaoImpl implements LibraryDao {
    /**
     * Package-visible so that LibraryLiveData can query this database and register on its
     * invalidation tracker.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public LibraryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LibraryInsertionAdapter(this, database);
        this.updateAdapter = new LibraryUpdateAdapter(this, database);
        this.deleteAdapter = new LibraryDeleteAdapter(this, database);
    }

    public void saveItems(List<LibraryItem> list) {
        // The list is written in one transaction; if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public LiveData<List<LibraryItem>> getAllItems() {
        // Each call builds a fresh query and LiveData; the 0 means the SQL takes no bind
        // arguments.
        return new LibraryLiveData(this, RoomSQLiteQuery.acquire("SELECT * FROM library ORDER BY name ASC", 0)).getLiveData();
    }
}
