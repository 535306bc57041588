/*
 * Suspends while the view model's repository removes every history entry.
 */
package sollatix.com.hertzianpressing.history.viewmodel

suspend fun clearHistory(model: HistoryListViewModel) {
    HistoryListViewModel.repositoryOf(model).clearAll()
}
