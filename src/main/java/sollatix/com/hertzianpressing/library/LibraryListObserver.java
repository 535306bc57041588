/*
 * Reacts to each new library list from the fragment's LiveData. It shows the RecyclerView when the
 * list has entries and the empty-list layout otherwise, then hands the list to both the fragment
 * and the adapter.
 */
package sollatix.com.hertzianpressing.library;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.List;

final class LibraryListObserver implements Observer<List<LibraryItem>> {

    final LibraryFragment libraryFragment;
    final LibraryAdapter adapter;

    @Override
    public void onChanged(List<LibraryItem> o) {
        onLibraryItemsChanged((List)o);
    }

    public final void onLibraryItemsChanged(List<LibraryItem> libItems) {
        Activity activity;
        // A null list is treated like an empty one, so the empty-list layout appears.
        if(libItems != null && !libItems.isEmpty()) {
            activity = libraryFragment.getActivity();
            // Without an attached activity the views are not touched, but the list is still stored
            // and submitted below.
            if (activity != null) {
                ((RecyclerView)activity.findViewById(R.id.library_recycler_list)).setVisibility(View.VISIBLE);
                ((RelativeLayout)activity.findViewById(R.id.library_history_empty_list)).setVisibility(View.GONE);
            }
        } else {
            activity = libraryFragment.getActivity();
            if (activity != null) {
                ((RecyclerView)activity.findViewById(R.id.library_recycler_list)).setVisibility(View.GONE);
                ((RelativeLayout)activity.findViewById(R.id.library_history_empty_list)).setVisibility(View.VISIBLE);
            }
        }

        this.libraryFragment.setItems(libItems);
        // submitList diffs the new list against the old one with LibraryDiffCallback before the
        // rows are updated.
        this.adapter.submitList(libItems);
    }

    LibraryListObserver(LibraryFragment libraryFragment, LibraryAdapter adapter) {
        this.libraryFragment = libraryFragment;
        this.adapter = adapter;
    }
}
