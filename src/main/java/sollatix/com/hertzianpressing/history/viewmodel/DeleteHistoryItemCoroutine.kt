/*
 * Suspends while the view model's repository deletes the given history entry.
 */
package sollatix.com.hertzianpressing.history.viewmodel

import sollatix.com.hertzianpressing.history.data.HistoryItem

suspend fun deleteHistoryItem(model: HistoryListViewModel, entry: HistoryItem) {
    HistoryListViewModel.repositoryOf(model).deleteItem(entry)
}
