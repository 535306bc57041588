/*
 * Maps each named animation to its anim resource id, which AnimationHelper passes to
 * AnimationUtils.loadAnimation. The FAST variants point to separate resources.
 */
package sollatix.com.ratinglibraryexample.b;

import sollatix.com.hertzianpressing.R;

public enum AnimationType {
   FADE_IN(R.anim.fade_in),
   FADE_OUT(R.anim.fade_out),
   IN_FROM_LEFT(R.anim.in_from_left),
   IN_FROM_LEFT_FAST(R.anim.in_from_left_fast),
   IN_FROM_RIGHT(R.anim.in_from_right),
   IN_FROM_RIGHT_FAST(R.anim.in_from_right_fast),
   OUT_TO_LEFT(R.anim.out_to_left),
   OUT_TO_LEFT_FAST(R.anim.out_to_left_fast),
   OUT_TO_RIGHT(R.anim.out_to_right),
   OUT_TO_RIGHT_FAST(R.anim.out_to_right_fast);

   /**
    * Fixed for each constant when the constant is constructed.
    */
   private final int animRes;

   private AnimationType(int animRes) {
      this.animRes = animRes;
   }

   public final int getAnimRes() {
      return this.animRes;
   }
}
