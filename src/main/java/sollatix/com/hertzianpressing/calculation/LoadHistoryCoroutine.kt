/*
 * Awaits the host view model's record for historyId and, if non-null, sets both type indexes,
 * stores it and populates the fields.
 */
package sollatix.com.hertzianpressing.calculation

suspend fun loadHistory(historyId: Long, host: CalculationFragment) {
    val model = host.viewModel
    val loadHistoryRecordAsync = model.loadItem(historyId)
    loadHistoryRecordAsync.await()?.let { item ->
        host.typeIndex = item.type
        host.selectedPosition = item.type
        host.loadedRecord = item
        host.populateFields(item)
    }
}
