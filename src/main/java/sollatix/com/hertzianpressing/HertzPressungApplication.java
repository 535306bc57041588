/*
 * Reads a stored boolean preference when the process starts, passing true as the fallback, and
 * uses it to turn Firebase Analytics collection on or off before any activity is created.
 */
package sollatix.com.hertzianpressing;

import com.google.firebase.analytics.FirebaseAnalytics;

import sollatix.com.hertzianpressing.formulas.PreferenceUtils;
import sollatix.com.ratinglibraryexample.RatingLibraryApplication;

public final class HertzPressungApplication extends RatingLibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        boolean analyticsEnabled = PreferenceUtils.companion.getBooleanPreference(this, "sollatix.com.hertzschepressung.analytics", true);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(analyticsEnabled);
    }
}
