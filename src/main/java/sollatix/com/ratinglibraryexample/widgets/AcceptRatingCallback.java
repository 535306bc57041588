/*
 * Reacts to the answer given on the accept second level of a RowRatingView. Both answers first
 * forward to the view's interaction listener when one is set. They then hide the view's rating
 * layout and store true under the rating-state preference key. The negative answer also starts the
 * app-rating flow through RatingHelper before the layout is hidden.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import sollatix.com.ratinglibraryexample.a.RatingCallback;
import sollatix.com.ratinglibraryexample.b.PreferenceHelper;
import sollatix.com.ratinglibraryexample.b.RatingHelper;

public final class AcceptRatingCallback implements RatingCallback {
    /**
     * Gives access to the row view and the context captured when the first-level button was
     * tapped.
     */
    final AcceptClickListener owner;

    @Override
    public void onPositive() {
        RatingCallback interactionListener = RowRatingView.getInteractionListener(this.owner.rowView);
        if (interactionListener != null) {
            interactionListener.onPositive();
        }
        ConstraintLayout constraintLayout = RowRatingView.getConstraintLayout(this.owner.rowView);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        PreferenceHelper.Companion.saveBoolean(this.owner.context, "sollatix.com.library.rating_state", true);
    }


    @Override
    public void onNegative() {
        RatingCallback interactionListener = RowRatingView.getInteractionListener(this.owner.rowView);
        if (interactionListener != null) {
            interactionListener.onNegative();
        }
        RatingHelper.Companion.rateApp(this.owner.context);
        ConstraintLayout constraintLayout = RowRatingView.getConstraintLayout(this.owner.rowView);
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
        PreferenceHelper.Companion.saveBoolean(this.owner.context, "sollatix.com.library.rating_state", true);
    }


    AcceptRatingCallback(AcceptClickListener acceptClickListener) {

        this.owner = acceptClickListener;
    }
}
