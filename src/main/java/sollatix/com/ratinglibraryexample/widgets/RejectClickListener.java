/*
 * Forwards a tap to the negative answer of the given RatingCallback; RowRatingView attaches it to
 * the second-level button found under the yes id.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.view.View;
import sollatix.com.ratinglibraryexample.a.RatingCallback;

final class RejectClickListener implements View.OnClickListener {
    final RatingCallback listener;

    @Override
    public final void onClick(View it) {
        this.listener.onNegative();
    }

    RejectClickListener(RatingCallback listener) {
        this.listener = listener;
    }
}
