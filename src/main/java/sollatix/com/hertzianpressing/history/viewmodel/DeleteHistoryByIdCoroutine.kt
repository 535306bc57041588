/*
 * Suspends to fetch one history entry by id from the view model's repository.
 */
package sollatix.com.hertzianpressing.history.viewmodel

suspend fun loadHistoryById(model: HistoryListViewModel, id: Long) = HistoryListViewModel.repositoryOf(model).getById(
    id)
