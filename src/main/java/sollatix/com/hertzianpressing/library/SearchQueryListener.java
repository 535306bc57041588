package sollatix.com.hertzianpressing.library;

import android.support.design.widget.FloatingActionButton;
import android.widget.SearchView;

import e.f.b.j;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final LibraryFragment libraryFragment;

    @Override
    public boolean onQueryTextSubmit(String query) {
        j.b(query, "query");
        // false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        j.b(newText, "newText");
        FloatingActionButton fab = LibraryFragment.getFab(this.libraryFragment);
        if (fab != null) {
            fab.c();
        }

        LibraryAdapter adapter = LibraryFragment.getAdapter(this.libraryFragment);
        if (adapter != null) {
            // -1 clears the selection, so no row stays picked while the list is filtered.
            adapter.setSelection(-1);
        }

        LibraryFragment fragment = this.libraryFragment;
        LibraryAdapter currentAdapter = LibraryFragment.getAdapter(fragment);
        // Lowercased with the default locale, so "Steel" becomes "steel". The filter only ever
        // receives lowercase text.
        String lowerCaseText = newText.toLowerCase();
        j.a(lowerCaseText, "(this as java.lang.String).toLowerCase()");
        LibraryFragment.applyFilter(fragment, currentAdapter, lowerCaseText);
        // true marks the text change as handled.
        return true;
    }

    SearchQueryListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
