/*
 * Forwards a tap to the positive answer of the given RatingCallback; RowRatingView attaches it to
 * the second-level button found under the no id.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.view.View;
import sollatix.com.ratinglibraryexample.a.RatingCallback;

final class ApproveClickListener implements View.OnClickListener {
    final RatingCallback listener;

    @Override
    public final void onClick(View it) {
        this.listener.onPositive();
    }

    ApproveClickListener(RatingCallback listener) {
        this.listener = listener;
    }
}
