/*
 * Data access contract for history rows: delete one by id or all, insert, look up by id, and
 * expose two observable full lists.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface HistoryDao {
  public int deleteById( long id );

  public void deleteAll();

  public void insert( HistoryItem item );

  public HistoryItem findById( long id );

  public LiveData<List<HistoryItem>> getAllLive();

  public LiveData<List<HistoryItem>> getAllLiveOrdered();
}
