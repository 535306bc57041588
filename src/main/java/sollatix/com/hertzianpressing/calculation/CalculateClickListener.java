/*
 * Runs a calculation when its view is clicked: inputs for the fragment's selected position are
 * validated, collected, transformed, calculated, saved and shown, in that order.
 */
package sollatix.com.hertzianpressing.calculation;

import android.view.View;

import sollatix.com.hertzianpressing.calculation.data.CalculationResult;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

final class CalculateClickListener implements View.OnClickListener {
    final CalculationFragment this$0;

    CalculateClickListener(CalculationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        HistoryItem collectInputs;
        CalculationResult buildCalculation;
        // If validation fails, nothing is collected, saved or shown.
        if (this.this$0.validateInputs(this.this$0.getSelectedPosition())) {
            collectInputs = this.this$0.collectInputs(this.this$0.getSelectedPosition());
            buildCalculation = this.this$0.buildCalculation(this.this$0.transformRecord(collectInputs));
            // The raw collected inputs, not the transformed record, are what gets saved and then
            // shown beside the result.
            this.this$0.getViewModel().saveItem(collectInputs);
            this.this$0.showResult(collectInputs, buildCalculation);
            return;
        }
    }
}
