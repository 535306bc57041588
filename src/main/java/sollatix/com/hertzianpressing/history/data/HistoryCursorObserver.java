package sollatix.com.hertzianpressing.history.data;

import java.util.Set;

/**
 * Watches the "history" table for HistoryQueryLiveData. Whichever tables are reported, every
 * notification calls b() on it.
 */
class HistoryCursorObserver extends a.a.b.b.e_2.Observer {
  final HistoryQueryLiveData dao;

  // Recomputes the list once the observed table changes
  @Override
  public void a( Set<String> tables ) {
    this.dao.b();
  }

  HistoryCursorObserver( HistoryQueryLiveData liveData, String tableName, String... moreTables ) {
    super(tableName, moreTables);
    this.dao = liveData;
  }
}
