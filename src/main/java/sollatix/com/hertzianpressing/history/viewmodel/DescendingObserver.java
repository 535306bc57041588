/*
 * Forwards the newest-first history list into the view model's merged list, but only while the
 * view model's order is DESCENDING; a null list is dropped, so the merged list keeps its last
 * value.
 */
package sollatix.com.hertzianpressing.history.viewmodel;

import android.arch.lifecycle.Observer;

import sollatix.com.hertzianpressing.history.data.HistoryItem;

import java.util.List;

final class DescendingObserver implements Observer {

    final HistoryListViewModel viewModel;

    @Override
    public void onChanged(Object o) {
        onHistoryChanged((List)o);
    }

    public final void onHistoryChanged(List<HistoryItem> historyItems) {
        if (HistoryListViewModel.directionOrderOf(this.viewModel) == HistoryListViewModel.HISTORY_DIRECTION_ORDER.DESCENDING && historyItems != null) {
            HistoryListViewModel.historyItemsOf(this.viewModel).setValue(historyItems);
        }

    }

    DescendingObserver(HistoryListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
