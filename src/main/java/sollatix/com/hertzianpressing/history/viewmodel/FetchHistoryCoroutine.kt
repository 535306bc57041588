package sollatix.com.hertzianpressing.history.viewmodel

import sollatix.com.hertzianpressing.history.data.HistoryItem

/**
 * Returns whatever the repository loads for this item.
 */
suspend fun fetchHistory(model: HistoryListViewModel, item: HistoryItem) = model.repository.loadHistory(
    item)
