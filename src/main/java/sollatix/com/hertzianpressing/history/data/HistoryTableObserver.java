package sollatix.com.hertzianpressing.history.data;

import java.util.Set;

/**
 * Watches the "history" table for HistoryLiveData. The contents of the reported table set are
 * ignored; any notification calls b().
 */
class HistoryTableObserver extends a.a.b.b.e_2.Observer {
  final HistoryLiveData dao;

  // Recomputes the list once the observed table changes
  @Override
  public void a( Set<String> tables ) {
    this.dao.b();
  }

  HistoryTableObserver( HistoryLiveData liveData, String tableName, String... moreTables ) {
    super(tableName, moreTables);
    this.dao = liveData;
  }
}
