/*
 * Robolectric tests of ResultActivity, fed by a real ball-ball calculation from the main screen.
 * The first checks the title, start page, formula page, formatted values, chart points and limit
 * lines. The second sets the open counter and first-launch time so the rating row appears. It then
 * checks that closing the row resets the counter, that accepting opens the store and records the
 * answer, and that the row stays away afterwards.
 */
package sollatix.com.hertzianpressing.calculation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.calculation.data.CalculationResult;
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText;
import sollatix.com.hertzianpressing.formulas.ContactFormulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the result screen of a calculation; job 10: the rating prompt after 5 opens and 3 days. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private static final long DAY = 86400000L;

    @Test
    public void calculationShowsFormulasLabelsAndChart() {
        Intent intent = calculateBallBall();
        // Building with the captured intent hands over the result exactly as the calculation sent
        // it.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestApp.idle();
        CalculationResult result = intent.getParcelableExtra(BundleKeys.getResultKey());

        assertEquals("Result: Ball – ball", activity.getTitle().toString());
        // The pager opens on index 1, not on the first page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.activity_result_screen_viewpager)).getCurrentItem());
        WebView webView = activity.findViewById(R.id.fragment_result_info_webview);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(ContactFormulas.companion.getFormula(0)));
        int[] ids = {R.id.result_info_screen_rho, R.id.result_info_screen_e, R.id.result_info_screen_a,
                R.id.result_info_screen_a2, R.id.result_info_screen_delta, R.id.txt_result_pmiddle,
                R.id.txt_result_pmax, R.id.label_min_val, R.id.label_max_val};
        // Both radii 10 give ρ = 1/(2/10 + 2/10) = 2.50, matching the 3.33 that radii 10 and 20
        // give in CalculationRulesTest. Equal materials give E = 210000/(1 − 0.3²) ≈ 230769.23.
        // Pressures above 1000 MPa show in GPa, and the axis labels are −a and a in mm.
        String[] texts = {"ρ = 2.50", "E = 230769.23", "a = 0.32", "A = 0.32", "δ = 0.0204", "p middle = 3.13 GPa",
                "p max = 4.69 GPa", "-0.32mm", "0.32mm"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }

        LineChart chart = activity.findViewById(R.id.result_chart1);
        List<Entry> values = chart.getData().getDataSets().get(0).getValues();
        // With 101 samples the centre is index 50; the first sample, at the edge, is 0, and the
        // centre equals p max within 1.
        assertEquals(101, values.size());
        assertEquals(0f, values.get(0).getY(), 0f);
        assertEquals(result.getPMax(), values.get(50).getY(), 1.0);
        List<LimitLine> lines = chart.getAxisLeft().getLimitLines();
        assertEquals(2, lines.size());
        // p max is the first limit line and p middle the second, both compared as float.
        assertEquals((float) result.getPMax(), lines.get(0).getLimit(), 0f);
        assertEquals((float) result.getPMiddle(), lines.get(1).getLimit(), 0f);
    }

    @Test
    public void ratingBarClosesOrLeadsToStoreOnce() {
        Intent intent = calculateBallBall();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // 5 opens and 3 days plus a minute meet the thresholds, so the rating row shows.
        prefs.edit().putInt("sollatix.com.library.open_count", 5)
                .putLong("sollatix.com.library.rating.launch_timestamp", System.currentTimeMillis() - 3 * DAY - 60000).commit();

        ResultActivity closed = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestApp.idle();
        closed.findViewById(R.id.rating_exit_btn).performClick();
        // Idling two seconds lets the delayed removal run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(closed.findViewById(R.id.ratingView));
        // Closing resets the open counter; setting it back to 5 lets the next screen qualify
        // again.
        assertEquals(0, prefs.getInt("sollatix.com.library.open_count", -1));
        prefs.edit().putInt("sollatix.com.library.open_count", 5).commit();

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestApp.idle();
        View row = activity.findViewById(R.id.ratingView);
        assertNotNull(row);
        row.findViewById(R.id.rating_yes_btn).performClick();
        // Yes and then accept-yes lead to the store.
        row.findViewById(R.id.rating_accept_yes_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A view intent for the store's details address of this package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(View.GONE, row.findViewById(R.id.rating_constraint_layout).getVisibility());
        assertNull(activity.findViewById(R.id.ratingView));
        // The row is hidden and removed, and the answer is recorded as true.
        assertTrue(prefs.getBoolean("sollatix.com.library.rating_state", false));

        ResultActivity again = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestApp.idle();
        // With the answer recorded, a later result screen shows no rating row.
        assertNull(again.findViewById(R.id.ratingView));
    }

    /** Enters a ball-ball calculation on the start screen, clicks calculate and returns the started intent. */
    private static Intent calculateBallBall() {
        MainActivity main = TestApp.launch().get();
        int[] ids = {R.id.editTxt_force, R.id.editTxt_radius1, R.id.editTxt_radius2, R.id.editTxt_e1,
                R.id.editTxt_v1, R.id.editTxt_e2, R.id.editTxt_v2};
        // Both E entries are then set to unit index 1, which multiplies by 1000, so 210 becomes
        // 210000.
        String[] values = {"1000", "10", "10", "210", "0.3", "210", "0.3"};
        for (int i = 0; i < ids.length; i++) {
            ((HertzEditText) main.findViewById(ids[i])).setText(values[i]);
        }
        ((Spinner) main.findViewById(R.id.spinner_unit_e1)).setSelection(1);
        ((Spinner) main.findViewById(R.id.spinner_unit_e2)).setSelection(1);
        main.findViewById(R.id.action_calc).performClick();
        // Idling lets the click's work finish before the started intent is read.
        TestApp.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
