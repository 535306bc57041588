/*
 * Callback with one method for a positive answer and one for a negative answer.
 */
package sollatix.com.ratinglibraryexample.a;

public interface RatingCallback {
   void onPositive();

   void onNegative();
}
