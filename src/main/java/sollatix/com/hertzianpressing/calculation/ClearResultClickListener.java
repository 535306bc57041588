/*
 * Clicking its view asks the fragment to swap materials, and the listener keeps no other state.
 */
package sollatix.com.hertzianpressing.calculation;

import android.view.View;

final class ClearResultClickListener implements View.OnClickListener {
    final CalculationFragment this$0;

    ClearResultClickListener(CalculationFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.swapMaterials();
    }
}
