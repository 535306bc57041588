/*
 * Resets the first material's input group on click. The label goes back to the placeholder text,
 * the radius, E and v fields are cleared, and the two unit spinners return to fixed positions.
 */
package sollatix.com.hertzianpressing.calculation;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText;

final class ResetGroupOneClickListener implements View.OnClickListener {
    final CalculationFragment this$0;

    ResetGroupOneClickListener(CalculationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each widget comes from the fragment and may be null. Every step is guarded on its own,
        // so a missing widget skips only its own reset and the others still run.
        TextView materialLabel = this.this$0.getMaterial1Label();
        if (materialLabel != null) {
            materialLabel.setText((CharSequence) this.this$0.getString(R.string.label_material_placeholder));
        }
        HertzEditText radiusInput = this.this$0.getRadius1Input();
        if (radiusInput != null) {
            radiusInput.clear();
        }
        Spinner radiusUnitSpinner = this.this$0.getRadius1UnitSpinner();
        if (radiusUnitSpinner != null) {
            // The radius unit goes to spinner position 2, while the E unit below goes to position
            // 0.
            radiusUnitSpinner.setSelection(2);
        }
        HertzEditText eInput = this.this$0.getE1Input();
        if (eInput != null) {
            eInput.clear();
        }
        Spinner eUnitSpinner = this.this$0.getE1UnitSpinner();
        if (eUnitSpinner != null) {
            eUnitSpinner.setSelection(0);
        }
        HertzEditText vInput = this.this$0.getV1Input();
        if (vInput != null) {
            vInput.clear();
        }
    }
}
