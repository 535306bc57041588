/*
 * Resets the second material's input group on click. It does the same steps as the first group's
 * reset, against the fragment's second label, radius, E and v widgets and their unit spinners.
 */
package sollatix.com.hertzianpressing.calculation;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText;

final class ResetGroupTwoClickListener implements View.OnClickListener {
    final CalculationFragment this$0;

    ResetGroupTwoClickListener(CalculationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any of these widgets may be null. Each null check skips just that widget, so a partial
        // layout still gets the rest of its fields reset.
        TextView materialLabel = this.this$0.getMaterial2Label();
        if (materialLabel != null) {
            materialLabel.setText((CharSequence) this.this$0.getString(R.string.label_material_placeholder));
        }
        HertzEditText radiusInput = this.this$0.getRadius2Input();
        if (radiusInput != null) {
            radiusInput.clear();
        }
        Spinner radiusUnitSpinner = this.this$0.getRadius2UnitSpinner();
        if (radiusUnitSpinner != null) {
            // The radius spinner is set to position 2 and the E spinner to position 0, the same
            // positions the first group uses.
            radiusUnitSpinner.setSelection(2);
        }
        HertzEditText eInput = this.this$0.getE2Input();
        if (eInput != null) {
            eInput.clear();
        }
        Spinner eUnitSpinner = this.this$0.getE2UnitSpinner();
        if (eUnitSpinner != null) {
            eUnitSpinner.setSelection(0);
        }
        HertzEditText vInput = this.this$0.getV2Input();
        if (vInput != null) {
            vInput.clear();
        }
    }
}
