package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.x;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.List;

final class LibraryObserver implements x {

    final LibraryViewModel viewModel;

    /**
     * The value is cast unchecked to a list of items.
     */
    public void a(Object o) {
        publishItems((List) o);
    }

    public final void publishItems(List<LibraryItem> list) {
        // Null lists are ignored, so items keeps its last non-null value.
        if (list != null) {
            LibraryViewModel.getItemsOf(viewModel).b(list);
        }
    }

    LibraryObserver(LibraryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
