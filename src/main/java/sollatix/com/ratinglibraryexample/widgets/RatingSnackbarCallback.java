/*
 * Interaction listener for the snackbar's RowRatingView. Either answer dismisses the owning
 * snackbar before the second-level callback hides the layout and saves state.
 */
package sollatix.com.ratinglibraryexample.widgets;

import sollatix.com.ratinglibraryexample.a.RatingCallback;

public final class RatingSnackbarCallback implements RatingCallback {
    final RatingSnackbar snackbar;

    @Override
    public void onPositive() {
        this.snackbar.dismiss();
    }

    @Override
    public void onNegative() {
        this.snackbar.dismiss();
    }

    RatingSnackbarCallback(RatingSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
