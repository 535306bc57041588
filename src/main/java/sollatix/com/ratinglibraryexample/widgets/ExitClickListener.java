/*
 * Closes the rating snackbar from its exit button: it stores 0 under the open-count preference
 * key, using the parent's context, and then dismisses the snackbar.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.view.View;
import android.view.ViewGroup;

import sollatix.com.ratinglibraryexample.b.PreferenceHelper;

final class ExitClickListener implements View.OnClickListener {
    final ViewGroup parent;
    final RatingSnackbar snackbar;

    @Override
    public final void onClick(View it) {
        PreferenceHelper.Companion.saveInt(this.parent.getContext(), "sollatix.com.library.open_count", 0);
        this.snackbar.dismiss();
    }

    ExitClickListener(ViewGroup parent, RatingSnackbar snackbar) {
        this.parent = parent;
        this.snackbar = snackbar;
    }
}
