package sollatix.com.hertzianpressing.history;

import sollatix.com.hertzianpressing.history.data.HistoryItem;

/**
 * Row identity comes from the id alone. A row with the same id is rebound only when equals reports
 * a change.
 */
public final class HistoryDiffCallback extends a.b.g.f.d_2.ItemCallback<HistoryItem> {

  // Same entry when the ids match
  @Override
  public boolean a( HistoryItem oldItem, HistoryItem newItem ) {
    return oldItem.getId() == newItem.getId();
  }

  // Same contents when the items are equal
  @Override
  public boolean b( HistoryItem oldItem, HistoryItem newItem ) {
    return oldItem.equals( newItem );
  }
}
