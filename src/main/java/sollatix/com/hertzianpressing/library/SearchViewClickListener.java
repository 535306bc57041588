/*
 * Only logs a debug message under the fragment's tag when the search view is clicked; it changes
 * no state.
 */
package sollatix.com.hertzianpressing.library;

import android.util.Log;
import android.view.View;

final class SearchViewClickListener implements View.OnClickListener {

    final LibraryFragment libraryFragment;

    @Override
    public final void onClick(View it) {
        Log.d(this.libraryFragment.tag, "Search view on click");
    }

 SearchViewClickListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
