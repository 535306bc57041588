package sollatix.com.hertzianpressing.calculation

/**
 * Suspends until the record has loaded. A null record leaves the host unchanged. The type is
 * applied before the record and its field values.
 */
suspend fun loadHistory(historyId: Long, host: CalculationFragment) {
    val model = CalculationFragment.getViewModel(host)
    val loadHistoryRecordAsync = model.loadHistoryRecordAsync(historyId)
    loadHistoryRecordAsync.await()?.let { item ->
        CalculationFragment.setTypeIndex(host, item.type)
        CalculationFragment.setSelectedPosition(host, item.type)
        CalculationFragment.setLoadedRecord(host, item)
        CalculationFragment.populateFields(host, item)
    }
}
