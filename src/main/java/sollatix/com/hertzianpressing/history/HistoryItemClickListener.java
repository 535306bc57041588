/*
 * Row click handler bound to one history item and its fragment: a click passes that item to the
 * view model's restoreItem.
 */
package sollatix.com.hertzianpressing.history;

import android.view.View;

import sollatix.com.hertzianpressing.history.data.HistoryItem;

final class HistoryItemClickListener implements View.OnClickListener {
  final HistoryItem item;
  final HistoryListFragment fragment;

  HistoryItemClickListener( HistoryListFragment fragment, HistoryItem item ) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public final void onClick( View itemView ) {
    // A listener created with a null item ignores clicks.
    if ( item != null ) {
      fragment.getViewModel().restoreItem( item );
    }
  }
}
