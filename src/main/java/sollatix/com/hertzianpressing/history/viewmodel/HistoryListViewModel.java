/*
 * Holds the history list for the UI by merging two repository queries, oldest-first and
 * newest-first, into one MediatorLiveData. Both sources stay attached, and on each update the
 * AscendingObserver and DescendingObserver read directionOrder; only the one that matches the
 * current order copies its list into historyItems. The item and clear operations each launch a
 * coroutine in GlobalScope, so they run apart from the caller and are not cancelled when the view
 * model is cleared. loadItem is the one call that hands a result back, as a Deferred.
 */
package sollatix.com.hertzianpressing.history.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.history.data.HistoryItem;
import sollatix.com.hertzianpressing.history.data.HistoryRepository;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

public final class HistoryListViewModel extends ViewModel {

    private final String tag = HistoryListViewModel.class.getSimpleName();
    private HistoryRepository repository;
    /**
     * Read by both observers on every source update; the constructor starts it at DESCENDING, so
     * at first only newest-first updates reach historyItems.
     */
    private HistoryListViewModel.HISTORY_DIRECTION_ORDER directionOrder;
    private final LiveData<List<HistoryItem>> ascendingHistory;
    private final LiveData<List<HistoryItem>> descendingHistory;
    /**
     * The single list the UI observes; its value is whichever list the matching observer forwarded
     * last.
     */
    private final MediatorLiveData<List<HistoryItem>> historyItems;

    public HistoryListViewModel(HistoryRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");

        this.historyItems =    new MediatorLiveData<List<HistoryItem>>();
        this.repository = repository;
        this.directionOrder = HistoryListViewModel.HISTORY_DIRECTION_ORDER.DESCENDING;

        // Both queries are fetched once here and stay attached for the life of the view model; the
        // order only decides which observer forwards its updates.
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

    public final void removeItem(HistoryItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The delete runs in a GlobalScope coroutine; a null item is rejected with an exception
        // before anything is launched.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteHistoryItemCoroutineKt.deleteHistoryItem(this, item, continuation));

    }


    /**
     * The item is inserted through the repository off the main thread, like removeItem.
     */
    public final void saveItem(HistoryItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { repository.insert(item); return Unit.INSTANCE; });
    }

    public final void restoreItem(HistoryItem item) {
        // Unlike removeItem and saveItem, a null item is ignored silently instead of throwing.
        if(item == null) return;
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchHistoryCoroutineKt.restoreHistory(this, item, continuation));
    }


    public final void clearAll() {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearHistoryCoroutineKt.clearHistory(this, continuation));
    }


    public final Deferred<HistoryItem> loadItem(long id) {
        // Returns at once; the caller awaits the Deferred to get the item loaded by id in a
        // GlobalScope coroutine.
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteHistoryByIdCoroutineKt.loadHistoryById(this, id, continuation));
    }

    public enum HISTORY_DIRECTION_ORDER {
        ASCENDING,
        DESCENDING
    }
}
