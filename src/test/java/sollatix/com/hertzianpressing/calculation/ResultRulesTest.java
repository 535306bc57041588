/*
 * Robolectric tests of RatingHelper's prompt rule and two result-screen helpers. The prompt cases
 * write the open counter and first-launch time into default shared preferences and then ask with
 * thresholds 5 and 3. The other tests check the MPa-to-GPa switch and the pressure profile's end
 * values.
 */
package sollatix.com.hertzianpressing.calculation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollatix.com.hertzianpressing.formulas.CalculatorUtils;
import sollatix.com.hertzianpressing.formulas.UnitUtils;
import sollatix.com.ratinglibraryexample.b.RatingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the result screen and the rating prompt rest on. */
@RunWith(RobolectricTestRunner.class)
public class ResultRulesTest {
    private static final long DAY = 86400000L;

    @Test
    public void ratingPromptNeedsFiveOpensAndThreeDaysAndNoAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long now = System.currentTimeMillis();
        // Each case adds a minute past the day boundary: 4 opens fail even after 3 days, 5 opens
        // fail after only 2 days, and 5 opens after 3 days pass.
        assertFalse(prompt(context, prefs, 4, now - 3 * DAY - 60000));
        assertFalse(prompt(context, prefs, 5, now - 2 * DAY - 60000));
        assertTrue(prompt(context, prefs, 5, now - 3 * DAY - 60000));

        prefs.edit().putBoolean("sollatix.com.library.rating_state", true).commit();
        assertFalse(prompt(context, prefs, 9, now - 9 * DAY));
        // A stored answer blocks the prompt even at 9 opens and 9 days, and the check leaves the
        // open counter at 0.
        assertEquals(0, prefs.getInt("sollatix.com.library.open_count", -1));
    }

    @Test
    public void pressureSwitchesFromMpaToGpaAbove1000() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1000.0, UnitUtils.companion.normalizeValue(1000.0), 0.0);
        assertEquals("MPa", UnitUtils.companion.getPressureUnitForValue(context, 1000.0));
        // The switch is strictly above 1000: 1000 stays 1000 MPa, while 1001 becomes 1.001 GPa.
        assertEquals(1.001, UnitUtils.companion.normalizeValue(1001.0), 1e-12);
        assertEquals("GPa", UnitUtils.companion.getPressureUnitForValue(context, 1001.0));
    }

    @Test
    public void pressureProfileIsMaxAtCentreAndZeroAtEdge() {
        CalculatorUtils.Companion utils = CalculatorUtils.companion;
        // Full pressure at 0 and none at 0.5, the second argument; the scaled form likewise gives
        // 300 at 0 and 0 at −0.5.
        assertEquals(300.0, utils.pressureProfile(0.0, 0.5, 300.0), 1e-9);
        assertEquals(0.0, utils.pressureProfile(0.5, 0.5, 300.0), 1e-9);
        assertEquals(300.0, utils.pressureProfileScaled(0.0, 0.5, 10.0, 300.0), 1e-9);
        assertEquals(0.0, utils.pressureProfileScaled(-0.5, 0.5, 10.0, 300.0), 1e-9);
    }

    private static boolean prompt(Context context, SharedPreferences prefs, int opens, long firstLaunch) {
        prefs.edit().putInt("sollatix.com.library.open_count", opens)
                .putLong("sollatix.com.library.rating.launch_timestamp", firstLaunch).commit();
        return RatingHelper.Companion.shouldShowRatingPrompt(context, 5, 3);
    }
}
