/*
 * Forwards each list from the repository's live data into the view model's mediator. Null
 * emissions are ignored, so the last list stays shown.
 */
package sollatix.com.hertzianpressing.library.viewmodel;

import android.arch.lifecycle.Observer;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.List;

final class LibraryObserver implements Observer {

    final LibraryViewModel viewModel;

    public void onChanged(Object o) {
        // The cast is unchecked; the source emits item lists.
        publishItems((List) o);
    }

    public final void publishItems(List<LibraryItem> list) {
        if (list != null) {
            LibraryViewModel.getItemsOf(viewModel).setValue(list);
        }
    }

    LibraryObserver(LibraryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
