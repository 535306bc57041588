/*
 * Opens the material library with mode argument 1 when its view is clicked. The fragment starts it
 * for a result under request code 2345, and Android hands that code back with the result.
 */
package sollatix.com.hertzianpressing.calculation;

import android.content.Context;
import android.view.View;

import sollatix.com.hertzianpressing.library.LibraryActivity;

final class AlternateLibraryClickListener implements View.OnClickListener {
    final Context $context;
    final CalculationFragment this$0;

    AlternateLibraryClickListener(CalculationFragment fragment, Context context) {
        this.this$0 = fragment;
        this.$context = context;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.startActivityForResult(LibraryActivity.companion.createIntent(this.$context, 1), 2345);
    }
}
