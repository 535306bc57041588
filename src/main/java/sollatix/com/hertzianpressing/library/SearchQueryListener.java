/*
 * Filters the library list as the user types. Each text change hides the floating button, clears
 * the selection, and passes the lowercased text to the fragment's filterItems.
 */
package sollatix.com.hertzianpressing.library;

import android.support.design.widget.FloatingActionButton;
import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final LibraryFragment libraryFragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Returning false lets SearchView run its default submit action; filtering already happens
        // on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkParameterIsNotNull(newText, "newText");
        FloatingActionButton fab = this.libraryFragment.getFab();
        if (fab != null) {
            fab.hide();
        }

        LibraryAdapter adapter = this.libraryFragment.getAdapter();
        if (adapter != null) {
            // The old position would point at a different row once the list is filtered, so the
            // selection is reset to -1.
            adapter.setSelection(-1);
        }

        LibraryFragment fragment = this.libraryFragment;
        LibraryAdapter currentAdapter = fragment.getAdapter();
        String lowerCaseText = newText.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(lowerCaseText, "(this as java.lang.String).toLowerCase()");
        fragment.filterItems(currentAdapter, lowerCaseText);
        return true;
    }

    SearchQueryListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
