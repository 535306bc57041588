/*
 * Shows library materials in a RecyclerView with a single-choice radio selection. ListAdapter
 * holds the list and diffs it with LibraryDiffCallback. selectedPosition is the shared state:
 * every bind reads it to check the matching radio button, and RadioButtonClickListener and
 * RowClickListener change it through the static accessors. A click in either place stores the new
 * position, tells both listeners, and asks for the old and new rows to be rebound, so only one
 * radio button stays checked. getSelectedItem turns the position back into an item for the confirm
 * action.
 */
package sollatix.com.hertzianpressing.library;

import android.content.Context;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.formulas.UnitUtils;
import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.Collection;
import java.util.List;

public final class LibraryAdapter extends ListAdapter<LibraryItem, LibraryAdapter.ViewHolder> {

    private final String tagName;
    /**
     * Adapter position of the chosen row, or -1 for none; it starts at -1, and the search listener
     * resets it to -1 on every query change.
     */
    private int selectedPosition;
    private final List<LibraryItem> items;
    private final Context context;
    private final LibraryFragment.OnListFragmentInteractionListener interactionListener;
    /**
     * Told on each selection, whether it comes from the radio button or from the row.
     */
    private LibraryAdapter.OnItemRadioButtonInteractionListener radioListener;
    private final View.OnClickListener itemClickListener;

    // accessors used by the click listeners of this package
    public static final int getSelectedPosition(LibraryAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static final void setSelectedPosition(LibraryAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    public static final LibraryFragment.OnListFragmentInteractionListener getInteractionListener(LibraryAdapter adapter) {
        return adapter.interactionListener;
    }

    public static final LibraryAdapter.OnItemRadioButtonInteractionListener getRadioListener(LibraryAdapter adapter) {
        return adapter.radioListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_library, parent,false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        LibraryItem libraryItem = this.getItem(position);
        // Clears text and the check first, so nothing from the row this holder showed before
        // survives into the new binding.
        viewHolder.resetViews();
        Context context = this.context;
        Intrinsics.checkExpressionValueIsNotNull(libraryItem, "libraryItem");
        viewHolder.bind(context, libraryItem);
        // Compared with the holder's adapter position; for example, with selectedPosition 3 only
        // the row bound at position 3 shows a checked button.
        viewHolder.getRadioButton().setChecked(this.selectedPosition == viewHolder.getAdapterPosition());
        viewHolder.getRadioButton().setTag(this.selectedPosition);
        // New listeners are made on every bind so they carry this holder and position. At click
        // time the handlers take the new selection from the holder's adapter position, and
        // position is only passed to onItemSelectedAt.
        viewHolder.getRadioButton().setOnClickListener((View.OnClickListener)(new RadioButtonClickListener(this, viewHolder, position)));
        viewHolder.itemView.setOnClickListener((View.OnClickListener)(new RowClickListener(this, viewHolder, position)));
        viewHolder.itemView.setTag(libraryItem);
    }

    public final LibraryItem getSelectedItem() {
        // Reads straight from the current list at selectedPosition, so the position has to point
        // into the list when this is called.
        LibraryItem selectedItem = this.getItem(this.selectedPosition);
        Intrinsics.checkExpressionValueIsNotNull(selectedItem, "getItem(selectedPosition)");
        return selectedItem;
    }

    public final void setSelection(int selection) {
        // Changes only the stored position; no rows are rebound, so the checked buttons update on
        // the next bind.
        this.selectedPosition = selection;
    }

    public LibraryAdapter(Context context, LibraryFragment.OnListFragmentInteractionListener interactionListener, LibraryAdapter.OnItemRadioButtonInteractionListener radioListener) {
        super(new LibraryDiffCallback());
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;
        this.interactionListener = interactionListener;
        this.radioListener = radioListener;
        this.tagName = LibraryAdapter.class.getSimpleName();
        // -1 means nothing is selected, so no radio button starts checked.
        this.selectedPosition = -1;
        this.items = CollectionsKt.toMutableList((Collection)CollectionsKt.emptyList());
        this.itemClickListener = new ItemClickListener(this);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final TextView materialText;
        private final TextView elasticText;
        private final TextView elasticUnitText;
        private final TextView poissonText;


        public final RadioButton getRadioButton() {
            return this.radioButton;
        }

        public final void resetViews() {
            this.materialText.setText((CharSequence)"");
            this.elasticText.setText((CharSequence)"");
            this.elasticUnitText.setText((CharSequence)"");
            this.poissonText.setText((CharSequence)"");
            this.radioButton.setChecked(false);
        }

        public final void bind(Context context, LibraryItem libItem) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(libItem, "libItem");
            this.materialText.setText(libItem.getMaterial());
            this.elasticText.setText((CharSequence)String.valueOf(libItem.getElastic()));
            // The elastic unit is stored as an index and shown as the pressure unit text that
            // UnitUtils returns for that index.
            this.elasticUnitText.setText((CharSequence) UnitUtils.companion.getPressureUnitByIndex(context, libItem.getElasticUnit()));
            this.poissonText.setText((CharSequence)String.valueOf(libItem.getPoisson()));
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");

            RadioButton button = view.findViewById(R.id.library_checkBox);
            Intrinsics.checkExpressionValueIsNotNull(button, "view.library_checkBox");
            this.radioButton = button;
            TextView textView = view.findViewById(R.id.textview_material);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.textview_material");
            this.materialText = textView;
            textView = view.findViewById(R.id.textview_elastic);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.textview_elastic");
            this.elasticText = textView;
            textView = view.findViewById(R.id.textview_elastic_unit);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.textview_elastic_unit");
            this.elasticUnitText = textView;
            textView = view.findViewById(R.id.textview_poisson);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.textview_poisson");
            this.poissonText = textView;
        }
    }

    public interface OnItemRadioButtonInteractionListener {
        /**
         * Called after a new selection is stored and before the rows are rebound.
         */
        void onRadioButtonSelected();
    }


}
