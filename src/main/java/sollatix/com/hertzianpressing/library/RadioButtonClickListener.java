/*
 * Handles a tap on a row's radio button by moving the adapter's single selection to that row,
 * telling both adapter listeners, and rebinding the old and new rows. RowClickListener does the
 * same for a tap on the row itself.
 */
package sollatix.com.hertzianpressing.library;

import android.view.View;

final class RadioButtonClickListener implements View.OnClickListener {

    final LibraryAdapter adapter;
    final LibraryAdapter.ViewHolder holder;
    final int position;

    @Override
    public final void onClick(View it) {
        int previousPosition = LibraryAdapter.getSelectedPosition(this.adapter);
        // The holder's current adapter position is used instead of the bound position, because
        // rows can move after binding.
        LibraryAdapter.setSelectedPosition(this.adapter, this.holder.getAdapterPosition());
        LibraryFragment.OnListFragmentInteractionListener interactionListener = LibraryAdapter.getInteractionListener(this.adapter);
        if (interactionListener != null) {
            interactionListener.onItemSelectedAt(this.position);
        }

        LibraryAdapter.OnItemRadioButtonInteractionListener radioListener = LibraryAdapter.getRadioListener(this.adapter);
        if (radioListener != null) {
            radioListener.onRadioButtonSelected();
        }

        adapter.notifyItemChanged(previousPosition);
        this.adapter.notifyItemChanged(LibraryAdapter.getSelectedPosition(this.adapter));
    }

    RadioButtonClickListener(LibraryAdapter adapter, LibraryAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
