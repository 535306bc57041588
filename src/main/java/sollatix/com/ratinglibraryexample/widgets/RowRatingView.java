/*
 * Custom layout for a two-level rating prompt. The constructor reads the openCount, openDays and
 * useSnackbar attributes, inflates the flipper layout into itself and wires the first-level yes
 * and no buttons. A tap on one of them runs setupSecondLevel, which flips to the accept or refuse
 * page, changes the question and animates the buttons. Each tap creates a new RatingCallback for
 * the second-level buttons. That callback reaches this view through the static accessors to
 * forward to the optional interaction listener and hide the layout.
 */
package sollatix.com.ratinglibraryexample.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.ViewFlipper;

import sollatix.com.ratinglibraryexample.R;
import sollatix.com.ratinglibraryexample.a.RatingCallback;
import sollatix.com.ratinglibraryexample.b.AnimationHelper;
import sollatix.com.ratinglibraryexample.b.AnimationType;

public class RowRatingView extends ConstraintLayout {
    private ConstraintLayout constraintLayout;
    private ViewFlipper viewFlipper;
    private Button yesButton;
    private Button noButton;
    private TextSwitcher questionSwitcher;

    /**
     * Set through setInteractionListener and null until then; the callbacks check it for null
     * before forwarding.
     */
    private RatingCallback interactionListener;

    private String tag = RowRatingView.class.getSimpleName();

    private int openCount;
    private int openDays;
    private boolean useSnackbar;

    public RowRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatingView, 0, 0);

        try {
            // Each attribute falls back to the field's current value, which is still the Java
            // default here (0, 0, false); an absent openCount therefore leaves 0.
            this.openCount = ta.getInt(R.styleable.RatingView_openCount, this.openCount);
            this.openDays = ta.getInt(R.styleable.RatingView_openDays, this.openDays);
            this.useSnackbar = ta.getBoolean(R.styleable.RatingView_useSnackbar, this.useSnackbar);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle();
        }

        // Attached to this view, so the findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_viewflipper, this, true);

        constraintLayout = findViewById(R.id.rating_constraint_layout);
        viewFlipper = findViewById(R.id.layout_viewFlipper);
        yesButton = findViewById(R.id.rating_yes_btn);
        noButton = findViewById(R.id.rating_no_btn);

        questionSwitcher = findViewById(R.id.rating_question_text);

        AnimationHelper.Companion.animateViewFlipper(context, questionSwitcher, true, AnimationType.FADE_IN);
        AnimationHelper.Companion.animateViewFlipper(context, questionSwitcher, false, AnimationType.FADE_OUT);

        if (questionSwitcher != null) {
            // setCurrentText changes the text without running the switcher's animations; the later
            // change in setupSecondLevel goes through setText instead.
            questionSwitcher.setCurrentText(context.getResources().getString(R.string.label_first_level_question));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(new AcceptClickListener(this, context));
        }

        if (noButton != null) {
            noButton.setOnClickListener(new DeclineClickListener(this, context));
        }

        // The layout is forced visible only when useSnackbar is true; otherwise it keeps the
        // visibility set by the inflated layout.
        if(useSnackbar && constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    // Accessors used by the listeners and callbacks of this package
    public static final RatingCallback getInteractionListener(RowRatingView view) {
        return view.interactionListener;
    }

    public static final void showSecondLevel(RowRatingView view, boolean isRating, RatingCallback callback) {
        view.setupSecondLevel(isRating, callback);
    }

    public static final ConstraintLayout getConstraintLayout(RowRatingView view) {
        return view.constraintLayout;
    }

    /**
     * Example: isRating true picks the accept buttons, the accept question and child 1, with
     * in-from-right and out-to-left motion. false picks the refuse buttons and question and child
     * 2, mirrored. Both second-level buttons must exist in the layout, because their listeners are
     * set without a null check. Each first-level tap runs this again and replaces those listeners.
     */
    private final void setupSecondLevel(final boolean isRating, final RatingCallback callback) {
        Button secondNoButton = findViewById(isRating ? R.id.rating_accept_no_btn : R.id.rating_refuse_no_btn);

        Button secondYesButton = findViewById(isRating ? R.id.rating_accept_yes_btn : R.id.rating_refuse_yes_btn);

        if (questionSwitcher != null) {
            questionSwitcher.setText(getContext().getResources().getString(isRating ? R.string.label_second_level_accept_question : R.string.label_second_level_refuse_question));
        }
        // Runs before setDisplayedChild, so whatever the helper sets on the flipper is in place
        // when the page changes.
        AnimationHelper.Companion.animateViewFlipper(getContext(), viewFlipper, true, isRating ? AnimationType.IN_FROM_RIGHT : AnimationType.IN_FROM_LEFT);
        AnimationHelper.Companion.animateViewFlipper(getContext(), viewFlipper, false, isRating ? AnimationType.OUT_TO_LEFT : AnimationType.OUT_TO_RIGHT);

        if (viewFlipper != null) {
            viewFlipper.setDisplayedChild(isRating ? 1 : 2);
        }

        AnimationHelper.Companion.animateView(getContext(), secondNoButton, isRating ? AnimationType.IN_FROM_RIGHT_FAST : AnimationType.IN_FROM_LEFT);
        AnimationHelper.Companion.animateView(getContext(), secondYesButton, isRating ? AnimationType.IN_FROM_RIGHT : AnimationType.IN_FROM_LEFT_FAST);

        AnimationHelper.Companion.animateView(getContext(), yesButton, isRating ? AnimationType.OUT_TO_LEFT_FAST : AnimationType.OUT_TO_RIGHT);
        AnimationHelper.Companion.animateView(getContext(), noButton, isRating ? AnimationType.OUT_TO_LEFT : AnimationType.OUT_TO_RIGHT_FAST);

        // The button under the no id triggers onPositive, and the one under the yes id triggers
        // onNegative.
        secondNoButton.setOnClickListener(new ApproveClickListener(callback));

        secondYesButton.setOnClickListener(new RejectClickListener(callback));
    }

    public final void setInteractionListener(RatingCallback interactionListener) {
        this.interactionListener = interactionListener;
    }
}
