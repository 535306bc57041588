/*
 * Room table observer that marks its HistoryQueryLiveData invalid whenever a watched table
 * changes, which makes the list query run again.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class HistoryCursorObserver extends InvalidationTracker.Observer {
  final HistoryQueryLiveData dao;

  // Recomputes the list once the observed table changes
  @Override
  public void onInvalidated( Set<String> tables ) {
    this.dao.invalidate();
  }

  /**
   * tableName and moreTables name the watched tables; HistoryQueryLiveData passes only history.
   */
  HistoryCursorObserver( HistoryQueryLiveData liveData, String tableName, String... moreTables ) {
    super(tableName, moreTables);
    this.dao = liveData;
  }
}
