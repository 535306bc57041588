/*
 * Opens the material library with mode argument 0 on click. The fragment starts it for a result
 * under request code 1234, which sets its result apart from the other library launcher's 2345.
 */
package sollatix.com.hertzianpressing.calculation;

import android.content.Context;
import android.view.View;

import sollatix.com.hertzianpressing.library.LibraryActivity;

final class StandardLibraryClickListener implements View.OnClickListener {
    final Context $context;
    final CalculationFragment this$0;

    StandardLibraryClickListener(CalculationFragment fragment, Context context) {
        this.this$0 = fragment;
        this.$context = context;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.startActivityForResult(LibraryActivity.companion.createIntent(this.$context, 0), 1234);
    }
}
