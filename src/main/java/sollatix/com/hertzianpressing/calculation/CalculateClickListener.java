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
        Object collectInputs;
        CalculationResult buildCalculation;
        // When validation fails nothing happens: no save, no result shown.
        if (CalculationFragment.isInputValid(this.this$0, CalculationFragment.getSelectedPosition(this.this$0))) {
            collectInputs = CalculationFragment.collectInputs(this.this$0, CalculationFragment.getSelectedPosition(this.this$0));
            Object transformRecord = CalculationFragment.transformRecord(this.this$0, (HistoryItem) collectInputs);
            buildCalculation = CalculationFragment.buildCalculation(this.this$0, (HistoryItem) transformRecord);
            // The history item saved is the collected one, not the transformed record; only the
            // calculation uses the transformed record.
            CalculationFragment.getViewModel(this.this$0).saveItem((HistoryItem) collectInputs);
            CalculationFragment.showResult(this.this$0, (HistoryItem) collectInputs, buildCalculation);
            return;
        }
    }
}
