/*
 * Handles a tap on the first-level yes button by switching its RowRatingView to the accept second
 * level, with a callback that can reach that view and context.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.content.Context;
import android.view.View;

final class AcceptClickListener implements View.OnClickListener {
    final RowRatingView rowView;
    final Context context;

    @Override
    public final void onClick(View it) {
        RowRatingView.showSecondLevel(this.rowView, true, new AcceptRatingCallback(this));
    }

    AcceptClickListener(RowRatingView view, Context context) {
        this.rowView = view;
        this.context = context;
    }
}
