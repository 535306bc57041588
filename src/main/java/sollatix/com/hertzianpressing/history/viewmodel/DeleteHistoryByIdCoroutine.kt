package sollatix.com.hertzianpressing.history.viewmodel

suspend fun deleteHistoryById(model: HistoryListViewModel, id: Long) = HistoryListViewModel.repositoryOf(model).getById(
    id)
