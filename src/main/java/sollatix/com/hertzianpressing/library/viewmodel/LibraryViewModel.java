/*
 * Holds the library list for the UI. The constructor takes the repository's live query once and
 * adds it as the only source of a MediatorLiveData, which LibraryObserver fills. Saves run in a
 * coroutine rather than on the caller's thread.
 */
package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.library.data.LibraryItem;
import sollatix.com.hertzianpressing.library.data.LibraryRepository;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class LibraryViewModel extends ViewModel {
    private final MediatorLiveData<List<LibraryItem>> items;
    private final LiveData<List<LibraryItem>> allItems;
    private LibraryRepository repository;
    private final String TAG;

    public LibraryViewModel(LibraryRepository libraryRepository) {
        Intrinsics.checkParameterIsNotNull(libraryRepository, "repository");
        this.TAG = LibraryViewModel.class.getSimpleName();
        this.items = new MediatorLiveData<>();
        this.repository = libraryRepository;
        this.allItems = this.repository.getAllItems();
        this.repository = libraryRepository;

        // MediatorLiveData observes its source only while it has active observers itself, so the
        // query runs only while something watches items.
        this.items.addSource(this.allItems, new LibraryObserver(this));
    }

    public static final LibraryRepository getRepositoryOf(LibraryViewModel model) {
        return model.repository;
    }

    /**
     * This static accessor lets LibraryObserver, in the same package, set values on the private
     * mediator.
     */
    public static final MediatorLiveData getItemsOf(LibraryViewModel model) {
        return model.items;
    }

    public final MediatorLiveData<List<LibraryItem>> getItems() {
        return this.items;
    }

    // Saves the items in a coroutine launched in the global scope.
    public final void saveItems(List<LibraryItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // GlobalScope ties the save to no lifecycle, so it keeps running after the view model is
        // cleared; CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteBooksCoroutineKt.saveBooks(this, items, continuation));
    }

}
