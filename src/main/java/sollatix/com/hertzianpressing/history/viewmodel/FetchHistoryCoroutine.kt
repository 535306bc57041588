package sollatix.com.hertzianpressing.history.viewmodel

import sollatix.com.hertzianpressing.history.data.HistoryItem

/**
 * Puts the item back into the repository: the Undo of a swiped-away entry runs this.
 */
suspend fun restoreHistory(model: HistoryListViewModel, item: HistoryItem) = HistoryListViewModel.repositoryOf(model).insert(
    item)
