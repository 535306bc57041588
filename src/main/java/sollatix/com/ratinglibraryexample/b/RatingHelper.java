/*
 * Helpers for the rating flow: sending a contact mail, opening the app's store page, and deciding
 * from the counters kept by RatingLibraryApplication whether to prompt for a rating. Addresses,
 * links and labels come from string resources.
 */
package sollatix.com.ratinglibraryexample.b;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;

public abstract class RatingHelper {
  public static final RatingHelper.Companion Companion = new RatingHelper.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    public final void contactByEmail(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String conName = context.getResources().getString(R.string.app_name);
      Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", context.getResources().getString(R.string.label_contact_mail), (String)null));
      // The subject is the subject label followed directly by the app name, with no separator
      // added.
      emailIntent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.label_contact_mail_subject) + conName);
      context.startActivity(Intent.createChooser(emailIntent, (CharSequence)context.getResources().getString(R.string.label_contact_mail_chooser)));
    }

    public final void rateApp(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String packageName = context.getPackageName();

      try {
        // The store link resource is a prefix; the package name is appended to it to form the page
        // URI.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getResources().getString(R.string.label_rate_store_link) + packageName)));
      } catch (ActivityNotFoundException e) {
        // No store app installed, fall back to the browser link
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getResources().getString(R.string.label_rate_store_browser) + packageName)));
      }

    }

    private final long daysToMillis(int days) {
      // Casting before the multiply keeps large counts from overflowing int: 30 days gives
      // 2,592,000,000 ms, which is above int's maximum.
      return (long)days * 86400000L;
    }

    public final boolean shouldShowRatingPrompt(Context context, int minOpenCount, int minDays) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Once the rating state flag is true, the open counter is reset to 0 and no prompt is shown.
      if (!PreferenceHelper.Companion.getBoolean(context, "sollatix.com.library.rating_state", false)) {
        // An absent count reads as 1 and an absent timestamp reads as now, so the elapsed time is
        // 0 and only a minDays of 0 or less passes the time check.
        int openCount = PreferenceHelper.Companion.getInt(context, "sollatix.com.library.open_count", 1);
        long launchTimestamp = PreferenceHelper.Companion.getLong(context, "sollatix.com.library.rating.launch_timestamp", System.currentTimeMillis());
        // Both limits must hold. With minOpenCount 5 and minDays 3, six opens over 4 days give
        // true, but six opens over 2 days give false.
        return System.currentTimeMillis() - launchTimestamp >= this.daysToMillis(minDays) && openCount >= minOpenCount;
      } else {
        PreferenceHelper.Companion.saveInt(context, "sollatix.com.library.open_count", 0);
        return false;
      }
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
