/*
 * Tells ListAdapter how to diff two library lists: rows match by id, and a matched row is rebound
 * only when the two items differ by equals.
 */
package sollatix.com.hertzianpressing.library;

import android.support.v7.util.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

public final class LibraryDiffCallback extends DiffUtil.ItemCallback<LibraryItem> {

    // items are the same when their ids match
    @Override
    public boolean areItemsTheSame(LibraryItem oldItem, LibraryItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // areEqual is null-safe, so two items whose ids are both null count as the same row.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    // contents are the same when the items are equal
    @Override
    public boolean areContentsTheSame(LibraryItem oldItem, LibraryItem newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
