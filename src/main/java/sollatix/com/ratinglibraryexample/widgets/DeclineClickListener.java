/*
 * Handles a tap on the first-level no button by switching its RowRatingView to the refuse second
 * level, with a callback that can reach that view and context.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.content.Context;
import android.view.View;

final class DeclineClickListener implements View.OnClickListener {
    final RowRatingView rowView;
    final Context context;

    @Override
    public final void onClick(View it) {
        RowRatingView.showSecondLevel(this.rowView, false, new DeclineRatingCallback(this));
    }

    DeclineClickListener(RowRatingView view, Context context) {
        this.rowView = view;
        this.context = context;
    }
}
