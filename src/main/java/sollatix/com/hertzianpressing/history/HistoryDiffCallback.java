package sollatix.com.hertzianpressing.history;

import android.support.v7.util.DiffUtil;

import sollatix.com.hertzianpressing.history.data.HistoryItem;

/**
 * Row identity comes from the id alone. A row with the same id is rebound only when equals reports
 * a change.
 */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback<HistoryItem> {

  // Same entry when the ids match
  @Override
  public boolean areItemsTheSame( HistoryItem oldItem, HistoryItem newItem ) {
    return oldItem.getId() == newItem.getId();
  }

  // Same contents when the items are equal
  @Override
  public boolean areContentsTheSame( HistoryItem oldItem, HistoryItem newItem ) {
    return oldItem.equals( newItem );
  }
}
