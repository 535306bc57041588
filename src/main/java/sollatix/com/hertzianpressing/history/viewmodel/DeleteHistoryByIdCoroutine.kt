package sollatix.com.hertzianpressing.history.viewmodel

suspend fun deleteHistoryById(model: HistoryListViewModel, id: Long) = model.repository.getById(
    id)
