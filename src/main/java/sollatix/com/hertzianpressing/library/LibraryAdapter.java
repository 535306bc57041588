package sollatix.com.hertzianpressing.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import e.a.o;
import e.f.b.j;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.ViewIds;
import sollatix.com.hertzianpressing.formulas.UnitUtils;
import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.Collection;
import java.util.List;

/**
 * Lists library materials with single selection. selectedPosition is -1 while nothing is selected.
 */
public final class LibraryAdapter extends a.b.g.d.a.f<LibraryItem, LibraryAdapter.ViewHolder> {

    private final String tagName;
    /**
     * -1 means no selection. The click listeners and SearchQueryListener overwrite this value.
     */
    private int selectedPosition;
    private final List<LibraryItem> items;
    private final Context context;
    private final LibraryFragment.OnListFragmentInteractionListener interactionListener;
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

    /**
     * Inflated with the adapter's own context rather than parent's, and with attachToRoot false.
     */
    @Override
    public ViewHolder a(ViewGroup parent, int viewType) {
        j.b(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_library, parent,false);
        j.a(view, "view");
        return new ViewHolder(view);
    }


    @Override
    public void a(ViewHolder viewHolder, int position) {
        j.b(viewHolder, "viewHolder");
        LibraryItem libraryItem = this.d(position);
        // Clears the recycled holder first, so no text or check state from a previous row survives
        // in a field that bind leaves unset.
        viewHolder.resetViews();
        Context context = this.context;
        j.a(libraryItem, "libraryItem");
        viewHolder.bind(context, libraryItem);
        // Checked only when selectedPosition equals holder.e().
        viewHolder.getRadioButton().setChecked(this.selectedPosition == viewHolder.e());
        // The tag holds selectedPosition, not this row's position.
        viewHolder.getRadioButton().setTag(this.selectedPosition);
        // New listeners are made on every bind, and each captures the bound position.
        viewHolder.getRadioButton().setOnClickListener((View.OnClickListener)(new RadioButtonClickListener(this, viewHolder, position)));
        viewHolder.b_3.setOnClickListener((View.OnClickListener)(new RowClickListener(this, viewHolder, position)));
        // The row's tag holds the bound item.
        viewHolder.b_3.setTag(libraryItem);
    }

    /**
     * Expects selectedPosition to name an existing row. With -1, no item is selected.
     */
    public final LibraryItem getSelectedItem() {
        LibraryItem selectedItem = (LibraryItem)this.d(this.selectedPosition);
        j.a(selectedItem, "getItem(selectedPosition)");
        return selectedItem;
    }

    /**
     * Only stores the value; no row is redrawn here.
     */
    public final void setSelection(int selection) {
        this.selectedPosition = selection;
    }

    public LibraryAdapter(Context context, LibraryFragment.OnListFragmentInteractionListener interactionListener, LibraryAdapter.OnItemRadioButtonInteractionListener radioListener) {
        super(new LibraryDiffCallback());
        j.b(context, "context");

        this.context = context;
        // Both listeners may be null. The click listeners check for null before calling them.
        this.interactionListener = interactionListener;
        this.radioListener = radioListener;
        this.tagName = LibraryAdapter.class.getSimpleName();
        this.selectedPosition = -1;
        this.items = o.b((Collection)o.a());
        this.itemClickListener = new AdapterClickListener(this);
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

        /**
         * Numbers are shown with String.valueOf, so 0.3 becomes "0.3". The unit label is resolved
         * through UnitUtils with the given context.
         */
        public final void bind(Context context, LibraryItem libItem) {
            j.b(context, "context");
            j.b(libItem, "libItem");
            this.materialText.setText(libItem.getMaterial());
            this.elasticText.setText((CharSequence)String.valueOf(libItem.getElastic()));
            this.elasticUnitText.setText((CharSequence) UnitUtils.companion.getUnitLabel(context, libItem.getElasticUnit()));
            this.poissonText.setText((CharSequence)String.valueOf(libItem.getPoisson()));
        }

        public ViewHolder(View view) {
            super(view);
            j.b(view, "view");

            // Each lookup must find its view in list_item_library.
            RadioButton button = (RadioButton)view.findViewById(ViewIds.id.library_checkBox);
            j.a(button, "view.library_checkBox");
            this.radioButton = button;
            TextView textView = (TextView)view.findViewById(ViewIds.id.textview_material);
            j.a(textView, "view.textview_material");
            this.materialText = textView;
            textView = (TextView)view.findViewById(ViewIds.id.textview_elastic);
            j.a(textView, "view.textview_elastic");
            this.elasticText = textView;
            textView = (TextView)view.findViewById(ViewIds.id.textview_elastic_unit);
            j.a(textView, "view.textview_elastic_unit");
            this.elasticUnitText = textView;
            textView = (TextView)view.findViewById(ViewIds.id.textview_poisson);
            j.a(textView, "view.textview_poisson");
            this.poissonText = textView;
        }
    }

    /**
     * Notified after every selection change, whether it comes from the radio button or from the
     * row.
     */
    public interface OnItemRadioButtonInteractionListener {
        void onRadioButtonSelected();
    }


}
