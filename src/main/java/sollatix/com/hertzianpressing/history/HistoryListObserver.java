/*
 * Reacts to each new history list by switching between the list view and the empty-state layout,
 * then handing the same list to the fragment and the adapter. onChanged simply forwards to
 * showItems, which can also be called directly.
 */
package sollatix.com.hertzianpressing.history;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

import java.util.List;

final class HistoryListObserver<T> implements Observer<List<HistoryItem>> {
  final HistoryAdapter adapter;
  final HistoryListFragment fragment;

  /**
   * Called when the data is changed.
   *
   * @param t The new data
   */
  @Override
  public void onChanged( final List<HistoryItem> t ) {
    this.showItems( t );
  }

  public final void showItems( List<HistoryItem> items ) {
    // A null list and an empty list both lead to the empty layout.
    if ( items != null && !items.isEmpty() ) {
      // getActivity is null once the fragment is detached; the visibility switch is then skipped,
      // but the list below is still stored and submitted.
      Activity act = this.fragment.getActivity();
      if ( act != null ) {
        ((RecyclerView)act.findViewById( R.id.history_list )).setVisibility( View.VISIBLE );
        ((RelativeLayout)act.findViewById( R.id.history_list_empty_layout )).setVisibility( View.GONE );
      }
    } else {
      Activity act = this.fragment.getActivity();
      if ( act != null ) {
        ((RecyclerView)act.findViewById( R.id.history_list )).setVisibility( View.GONE );
        ((RelativeLayout)act.findViewById( R.id.history_list_empty_layout )).setVisibility( View.VISIBLE );
      }
    }

    // Runs on both branches, so the fragment and adapter receive every list, a null one included.
    this.fragment.setItems( items );
    this.adapter.submitList( items );
  }

  HistoryListObserver( HistoryListFragment fragment, HistoryAdapter adapter ) {
    this.fragment = fragment;
    this.adapter = adapter;
  }
}
