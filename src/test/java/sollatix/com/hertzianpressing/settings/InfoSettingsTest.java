/*
 * Robolectric tests of the info screen, the settings screen and the analytics switch. Each test
 * launches `MainActivity`, clicks a menu item and builds the activity that was started with
 * `follow`, which first checks the intent's target class. The settings tests keep the screen in
 * the `settings` field, which `openSettings` sets. `click`, `fragment` and `analyticsSwitch` read
 * that field, so `openSettings` must run first. `click(key)` performs a preference click and
 * returns the intent it started, if any, and `chosen` unwraps a chooser to the intent it offers.
 */
package sollatix.com.hertzianpressing.settings;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.formulas.ContactFormulas;
import sollatix.com.hertzianpressing.formulas.PreferenceUtils;
import sollatix.com.hertzianpressing.info.InfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 8 and 9: the info screen, the settings screen and the analytics switch. */
@RunWith(RobolectricTestRunner.class)
public class InfoSettingsTest {
    /**
     * Key of the analytics switch; the same key reads and writes the stored value directly through
     * `PreferenceUtils`.
     */
    private static final String ANALYTICS = "sollatix.com.hertzschepressung.analytics";
    /**
     * Null until `openSettings` runs; every later call to `openSettings` replaces it with a new
     * screen.
     */
    private SettingsActivity settings;

    @Test
    public void infoShowsTheFourFormulas() {
        InfoActivity info = follow(openFromMenu(R.id.action_info), InfoActivity.class);
        int[] ids = {R.id.fragment_info_ball_webview, R.id.fragment_info_ball_layer_webview,
                R.id.fragment_info_cyl_webview, R.id.fragment_info_cyl_layer_webview};
        for (int i = 0; i < 4; i++) {
            // Each `WebView`'s page is the data of its last `loadDataWithBaseURL` call.
            String html = shadowOf((WebView) info.findViewById(ids[i])).getLastLoadDataWithBaseURL().data;
            // The page holds the formula HTML-escaped, so it is compared with the encoded text.
            assertTrue(html.contains(TextUtils.htmlEncode(ContactFormulas.companion.getFormula(i))));
            // The round contacts' area is PI times a squared, as their mean pressure divides by it.
            assertEquals(i < 2, html.contains("A = PI*a^2$$"));
        }
    }

    @Test
    public void eachPreferenceOpensItsScreenOrIntent() {
        openSettings();
        // The package name is appended to the store texts and links checked below.
        String store = settings.getPackageName();
        ContactActivity contact = follow(click(R.string.preferences_key_info), ContactActivity.class);
        assertEquals("Version 1.0", text(contact, R.id.contact_screen_version));
        assertFalse(text(contact, R.id.contact_screen_tmg).isEmpty());
        contact.findViewById(R.id.contact_screen_mail).performClick();
        // The contact screen's mail button opens a chooser around a SENDTO intent with a `mailto`
        // URI.
        assertEquals("mailto", chosen(shadowOf(contact).getNextStartedActivity(), Intent.ACTION_SENDTO).getData().getScheme());

        Intent share = chosen(click(R.string.preference_share_key), Intent.ACTION_SEND);
        assertEquals(settings.getString(R.string.label_rate_store_browser) + store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("mailto", chosen(click(R.string.preference_feedback_key), Intent.ACTION_SENDTO).getData().getScheme());
        // Rating starts the store link directly, with no chooser around it.
        assertEquals(settings.getString(R.string.label_rate_store_link) + store, click(R.string.preference_vote_key).getDataString());
        assertEquals(settings.getString(R.string.settings_privacy_policy_url),
                chosen(click(R.string.preferences_key_privacy_policy), Intent.ACTION_VIEW).getDataString());

        SettingsLicenseActivity licences = follow(click(R.string.preference_key_legal_information), SettingsLicenseActivity.class);
        // The licence fragment's root view is the `RecyclerView` itself.
        RecyclerView list = (RecyclerView) licences.getSupportFragmentManager().findFragmentByTag("fragment_settings_license").getView();
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(2, list.getChildCount());
        String[] titles = {"MPAndroidChart", "MathJax"};
        for (int i = 0; i < 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvItemTitle);
            TextView licence = list.getChildAt(i).findViewById(R.id.tvItemLicense);
            assertEquals(titles[i], title.getText().toString());
            // Colours are compared as ARGB ints with full alpha.
            assertEquals(0xFF2C3140, title.getCurrentTextColor());
            assertNull(title.getBackground());
            assertEquals(0xFFFFA000, licence.getCurrentTextColor());
            assertTrue(licence.getText().toString().contains("2018"));
        }
    }

    @Test
    public void debugBuildAddsExportResetAndTestException() {
        openSettings();
        PreferenceUtils.companion.putBooleanPreference(settings, ANALYTICS, false);
        // Exporting the database starts no activity, so `click` returns null.
        assertNull(click("exportDb"));
        // The reset must put the analytics value, set to false just above, back to its default of
        // true and clear the app's user data.
        click("resetSp");
        assertTrue(PreferenceUtils.companion.getBooleanPreference(settings, ANALYTICS, true));
        assertTrue(shadowOf((ActivityManager) settings.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
        try {
            // The test exception propagates out of `performClick` as a `RuntimeException`.
            click("throwExc");
            fail("the test exception was not thrown");
        } catch (RuntimeException expected) {
            assertEquals("Throw error to test the global exception handler", expected.getMessage());
        }
    }

    @Test
    public void analyticsSwitchStoresAndTheNextStartApplies() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // On a fresh install both the switch and analytics collection are expected to be on.
        assertTrue(analyticsSwitch().isChecked());
        assertTrue(analytics.isAnalyticsCollectionEnabled());
        click(ANALYTICS);
        assertFalse(PreferenceUtils.companion.getBooleanPreference(settings, ANALYTICS, true));

        // Calling the application's `onCreate` again stands for the next start, which must read
        // the stored false and turn collection off; `analyticsSwitch` then opens a new settings
        // screen that shows the stored state.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(analytics.isAnalyticsCollectionEnabled());
        assertFalse(analyticsSwitch().isChecked());
    }

    /** LifecycleDispatcher registers on the first Application only; each test has a new one. */
    private static Intent openFromMenu(int itemId) {
        // Each call launches a new `MainActivity`, and the test fails if the menu item is not
        // handled.
        MainActivity main = TestApp.launch().get();
        assertTrue(shadowOf(main).clickMenuItem(itemId));
        return shadowOf(main).getNextStartedActivity();
    }

    private void openSettings() {
        settings = follow(openFromMenu(R.id.action_settings), SettingsActivity.class);
    }

    /**
     * Opens a new settings screen every time, replacing `settings`, so the switch read reflects
     * the currently stored value.
     */
    private SwitchPreferenceCompat analyticsSwitch() {
        openSettings();
        return (SwitchPreferenceCompat) fragment().findPreference(ANALYTICS);
    }

    private SettingsFragment fragment() {
        // The settings fragment sits directly in the activity's content container.
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> type) {
        // Only explicit intents can be followed here; an implicit one has no component to compare.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup lets work the new activity posted finish before it is inspected.
        TestApp.idle();
        return activity;
    }

    private Intent click(int keyRes) {
        return click(settings.getString(keyRes));
    }

    /** Clicks the preference with that key and returns the intent it started, if any. */
    private Intent click(String key) {
        fragment().findPreference(key).performClick();
        // Returns null when the click started no activity.
        return shadowOf(settings).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent a chooser offers, checked for its action. */
    private static Intent chosen(Intent chooser, String action) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The offered intent is the chooser's `EXTRA_INTENT` extra; both the chooser action and
        // its action are asserted.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        return inner;
    }
}
