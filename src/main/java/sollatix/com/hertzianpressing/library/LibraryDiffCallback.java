package sollatix.com.hertzianpressing.library;

import e.f.b.j;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

/**
 * Identity uses getId() alone. Content comparison uses the items' own equality, so it covers
 * exactly the fields that LibraryItem compares.
 */
public final class LibraryDiffCallback extends a.b.g.f.d_2.ItemCallback<LibraryItem> {

    // items are the same when their ids match
    @Override
    public boolean a(LibraryItem oldItem, LibraryItem newItem) {
        j.b(oldItem, "oldItem");
        j.b(newItem, "newItem");
        return j.a((Object) oldItem.getId(), (Object) newItem.getId());
    }

    // contents are the same when the items are equal
    @Override
    public boolean b(LibraryItem oldItem, LibraryItem newItem) {
        j.b(oldItem, "oldItem");
        j.b(newItem, "newItem");
        return j.a(oldItem, newItem);
    }
}
