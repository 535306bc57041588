/*
 * Reacts to the answer given on the refuse second level of a RowRatingView. Each answer first
 * forwards to the view's interaction listener when one is set. It then hides the rating layout and
 * stores true under the rating-state key. The negative answer also opens email contact through
 * RatingHelper, and on that path the preference is written before the layout is hidden.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import sollatix.com.ratinglibraryexample.a.RatingCallback;
import sollatix.com.ratinglibraryexample.b.PreferenceHelper;
import sollatix.com.ratinglibraryexample.b.RatingHelper;

public final class DeclineRatingCallback implements RatingCallback {

    /**
     * Source of the row view and the context captured at the first-level tap.
     */
    final DeclineClickListener owner;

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
        RatingHelper.Companion.contactByEmail(this.owner.context);
        PreferenceHelper.Companion.saveBoolean(this.owner.context, "sollatix.com.library.rating_state", true);
        ConstraintLayout constraintLayout = RowRatingView.getConstraintLayout(this.owner.rowView);

        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
        }
    }


    DeclineRatingCallback(DeclineClickListener listener) {
        this.owner = listener;
    }
}
