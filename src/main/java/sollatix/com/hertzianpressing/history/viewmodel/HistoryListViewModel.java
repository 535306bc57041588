package sollatix.com.hertzianpressing.history.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import e.f.b.j;

import sollatix.com.hertzianpressing.history.data.HistoryItem;
import sollatix.com.hertzianpressing.history.data.HistoryRepository;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

/**
 * Exposes history items in one of two orders. Both repository queries are obtained once in the
 * constructor and stay attached to historyItems for the model's lifetime.
 */
public final class HistoryListViewModel extends ViewModel {

    private final String tag = HistoryListViewModel.class.getSimpleName();
    private HistoryRepository repository;
    private HistoryListViewModel.HISTORY_DIRECTION_ORDER directionOrder;
    private final LiveData<List<HistoryItem>> ascendingHistory;
    private final LiveData<List<HistoryItem>> descendingHistory;
    private final MediatorLiveData<List<HistoryItem>> historyItems;

    public HistoryListViewModel(HistoryRepository repository) {
        j.b(repository, "repository");

        this.historyItems =    new MediatorLiveData<List<HistoryItem>>();
        this.repository = repository;
        // Starts as DESCENDING, so until the order changes only the newest-first list is forwarded
        // by the observers.
        this.directionOrder = HistoryListViewModel.HISTORY_DIRECTION_ORDER.DESCENDING;

        this.ascendingHistory = this.repository.getAllOldestFirst();
        this.descendingHistory = this.repository.getAllNewestFirst();
        this.repository = repository;

        // forward updates from whichever source matches the current direction order
        this.historyItems.addSource(this.ascendingHistory, new AscendingObserver(this));
        this.historyItems.addSource(this.descendingHistory, new DescendingObserver(this));

    }

    // accessors used by the observers and coroutines of this package
    public static final HistoryRepository repositoryOf(HistoryListViewModel model) {
        return model.repository;
    }

    public static final HistoryListViewModel.HISTORY_DIRECTION_ORDER directionOrderOf(HistoryListViewModel model) {
        return model.directionOrder;
    }

    public static final MediatorLiveData<List<HistoryItem>> historyItemsOf(HistoryListViewModel model) {
        return model.historyItems;
    }

    public final MediatorLiveData<List<HistoryItem>> getHistoryItems() {
        return this.historyItems;
    }

    /**
     * historyItems is not edited here; the item is only handed to DeleteHistoryItemCoroutine.
     */
    public final void removeItem(HistoryItem item) {
        j.b(item, "item");
        BuildersKt.a(GlobalScope.INSTANCE, null, null, new DeleteHistoryItemCoroutine(this, item, null), 3, null);

    }


    public final void onItemSelected(HistoryItem item) {
        // A null item is ignored and nothing is started.
        if(item == null) return;
        BuildersKt.a(GlobalScope.INSTANCE, null, null, new FetchHistoryCoroutine(this, item, null), 3, null);
    }


    public final void reloadHistory() {
        BuildersKt.a(GlobalScope.INSTANCE, null, null, new ClearHistoryCoroutine(this, null), 3, null);
    }


    /**
     * The caller gets a Deferred and has to await it for the HistoryItem.
     */
    public final Deferred<HistoryItem> loadItem(long id) {
        return BuildersKt.a(GlobalScope.INSTANCE, null, null, new DeleteHistoryByIdCoroutine(this, id, null), 3, null);
    }

    /**
     * Each observer forwards for exactly one constant, so a constant added here would have no list
     * forwarded at all.
     */
    public enum HISTORY_DIRECTION_ORDER {
        ASCENDING,
        DESCENDING
    }
}
