package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.E;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.u;

import e.f.a.p;
import e.f.b.j;

import sollatix.com.hertzianpressing.library.data.LibraryItem;
import sollatix.com.hertzianpressing.library.data.LibraryRepository;

import java.util.List;

import kotlinx.coroutines.D;
import kotlinx.coroutines.Y;
import kotlinx.coroutines.e_2;

public final class LibraryViewModel extends E {
    private final u<List<LibraryItem>> items;
    private final LiveData<List<LibraryItem>> allItems;
    private LibraryRepository repository;
    private final String TAG;

    public LibraryViewModel(LibraryRepository libraryRepository) {
        j.b(libraryRepository, "repository");
        this.TAG = LibraryViewModel.class.getSimpleName();
        this.items = new u();
        this.repository = libraryRepository;
        // Fetched once, so every observer of items shares the same query.
        this.allItems = this.repository.getAllItems();
        this.repository = libraryRepository;

        // Rows from the DAO reach items only through LibraryObserver, which drops null lists.
        this.items.a(this.allItems, new LibraryObserver(this));
    }

    public static final LibraryRepository getRepositoryOf(LibraryViewModel model) {
        return model.repository;
    }

    /**
     * Lets LibraryObserver publish into the private items source.
     */
    public static final u getItemsOf(LibraryViewModel model) {
        return model.items;
    }

    public final u<List<LibraryItem>> getItems() {
        return this.items;
    }

    // Saves the items in a coroutine launched in the global scope.
    public final void saveItems(List<LibraryItem> items) {
        j.b(items, "items");
        e_2.a((D) Y.a, null, null, (p) new SaveItemsTask(this, items, null), 3, null);
    }

}
