/*
 * Handles a tap anywhere on a library row the same way a radio button tap is handled. The row
 * becomes the single selection, the interaction and radio listeners are told, and the old and new
 * rows are rebound.
 */
package sollatix.com.hertzianpressing.library;

import android.view.View;

final class RowClickListener implements View.OnClickListener {
    final LibraryAdapter adapter;
    final LibraryAdapter.ViewHolder holder;
    final int position;

    @Override
    public final void onClick(View it) {
        int previousPosition = LibraryAdapter.getSelectedPosition(this.adapter);
        LibraryAdapter.setSelectedPosition(this.adapter, this.holder.getAdapterPosition());
        LibraryFragment.OnListFragmentInteractionListener interactionListener = LibraryAdapter.getInteractionListener(this.adapter);
        if (interactionListener != null) {
            interactionListener.onItemSelectedAt(this.position);
        }

        LibraryAdapter.OnItemRadioButtonInteractionListener radioListener = LibraryAdapter.getRadioListener(this.adapter);
        if (radioListener != null) {
            radioListener.onRadioButtonSelected();
        }

        // Example: with row 1 selected and row 4 tapped, previousPosition is 1 and the selection
        // becomes 4; rows 1 and 4 then rebind, so row 1 unchecks and row 4 checks.
        this.adapter.notifyItemChanged(previousPosition);
        this.adapter.notifyItemChanged(LibraryAdapter.getSelectedPosition(this.adapter));
    }

    RowClickListener(LibraryAdapter adapter, LibraryAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
