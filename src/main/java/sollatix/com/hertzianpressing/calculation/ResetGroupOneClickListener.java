package sollatix.com.hertzianpressing.calculation;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText;

/**
 * Resets every input of group one to its start state. ResetGroupTwoClickListener does the same for
 * group two, so change both together.
 */
final class ResetGroupOneClickListener implements View.OnClickListener {
    final CalculationFragment this$0;

    ResetGroupOneClickListener(CalculationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each view is checked for null, so a missing view is skipped and the rest still reset.
        TextView materialLabel = CalculationFragment.getMaterial1Label(this.this$0);
        if (materialLabel != null) {
            materialLabel.setText((CharSequence) this.this$0.getString(R.string.label_material_placeholder));
        }
        HertzEditText radiusInput = CalculationFragment.getRadius1Input(this.this$0);
        if (radiusInput != null) {
            radiusInput.clear();
        }
        Spinner radiusUnitSpinner = CalculationFragment.getRadius1UnitSpinner(this.this$0);
        if (radiusUnitSpinner != null) {
            // Positions 2 and 0 are the reset units for radius and E. They depend on the spinner
            // item order.
            radiusUnitSpinner.setSelection(2);
        }
        HertzEditText eInput = CalculationFragment.getE1Input(this.this$0);
        if (eInput != null) {
            eInput.clear();
        }
        Spinner eUnitSpinner = CalculationFragment.getE1UnitSpinner(this.this$0);
        if (eUnitSpinner != null) {
            eUnitSpinner.setSelection(0);
        }
        HertzEditText vInput = CalculationFragment.getV1Input(this.this$0);
        if (vInput != null) {
            vInput.clear();
        }
    }
}
