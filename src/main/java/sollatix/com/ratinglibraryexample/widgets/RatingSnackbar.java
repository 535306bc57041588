/*
 * Builds a custom bottom bar that hosts a RowRatingView. The factory inflates the snackbar layout
 * and wraps it in a content callback that fades it in and out. It wires the exit button to reset
 * the open count and dismiss the bar. It also replaces the row view's interaction listener, so
 * either rating answer dismisses the bar. make only applies the caller's duration and does not
 * show the bar.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sollatix.com.ratinglibraryexample.R;

public final class RatingSnackbar extends BaseTransientBottomBar<RatingSnackbar> {
    private RatingSnackbar(ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        super(parent, content, (android.support.design.snackbar.ContentViewCallback) contentViewCallback);
    }

    public static final RatingSnackbar.Companion factory = new RatingSnackbar.Companion();

    public static final class Companion {
        public final RatingSnackbar make(ViewGroup parent, int duration) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against parent for its layout params but not attached to it; parent and
            // content are handed to the bar separately.
            View contentView = inflater.inflate(R.layout.layout_snackbar, parent, false);
            ContentViewCallback contentViewCallback = new ContentViewCallback(contentView);
            RatingSnackbar snackBar = new RatingSnackbar(parent, contentView, contentViewCallback);
            FloatingActionButton cancelBtn = (FloatingActionButton)contentView.findViewById(R.id.rating_exit_btn);
            // The exit button is made visible here, whatever visibility the layout gives it.
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener((View.OnClickListener)(new ExitClickListener(parent, snackBar)));
            RowRatingView ratingView = (RowRatingView)contentView.findViewById(R.id.ratingView);
            // The lookup may return null, in which case no interaction listener is installed and
            // rating answers do not dismiss the bar.
            if (ratingView != null) {
                ratingView.setInteractionListener(new RatingSnackbarCallback(snackBar));
            }

            snackBar.setDuration(duration);
            return snackBar;
        }

        private Companion() {
        }

    }

    /**
     * Content callback for the bar: each animation sets the starting alpha at once, then fades to
     * the opposite end over the given duration after the given delay.
     */
    private static final class ContentViewCallback implements android.support.design.snackbar.ContentViewCallback {
        private View contentView;

        // Fades the content out
        @Override
        public void animateContentOut(int delay, int duration) {
            ViewCompat.setAlpha(this.contentView, 1.0F);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.contentView);
            animator.alpha(0.0F);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
        }

        // Fades the content in
        @Override
        public void animateContentIn(int delay, int duration) {
            ViewCompat.setAlpha(this.contentView, 0.0F);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(this.contentView);
            animator.alpha(1.0F);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
        }

        public ContentViewCallback(View content) {
            this.contentView = content;
        }
    }
}
