/*
 * Room table observer that marks its HistoryLiveData invalid whenever a watched table changes, so
 * the list is read again.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class HistoryTableObserver extends InvalidationTracker.Observer {
  final HistoryLiveData dao;

  // Recomputes the list once the observed table changes
  @Override
  public void onInvalidated( Set<String> tables ) {
    this.dao.invalidate();
  }

  /**
   * tableName and moreTables name the watched tables; HistoryLiveData passes only history.
   */
  HistoryTableObserver( HistoryLiveData liveData, String tableName, String... moreTables ) {
    super(tableName, moreTables);
    this.dao = liveData;
  }
}
