/*
 * Loads the animation resource named by an AnimationType and applies it to a view or a view
 * animator, reached through the static Companion. Both methods need a non-null context and type,
 * because the checks throw otherwise. When the target view is null, they silently do nothing. Each
 * call loads a fresh Animation from the resource.
 */
package sollatix.com.ratinglibraryexample.b;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnimationHelper {
  public static final AnimationHelper.Companion Companion = new AnimationHelper.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    public final void animateViewFlipper(Context context, ViewAnimator viewFlipper, boolean animTypeIn, AnimationType animationType) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(animationType, "animationType");
      // When animTypeIn is true, the animation is used for the incoming child; when it is false,
      // it is used for the outgoing one.
      if (animTypeIn) {
        if (viewFlipper != null) {
          viewFlipper.setInAnimation(AnimationUtils.loadAnimation(context, animationType.getAnimRes()));
        }
      } else if (viewFlipper != null) {
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, animationType.getAnimRes()));
      }

    }

    public final void animateView(Context context, View view, AnimationType animationType) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(animationType, "animationType");
      if (view != null) {
        // The animation starts on the view at once.
        view.startAnimation(AnimationUtils.loadAnimation(context, animationType.getAnimRes()));
      }

    }

    private Companion() {
    }

    /**
     * The marker argument is ignored; this constructor just delegates to the private one.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
