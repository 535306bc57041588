/*
 * Robolectric tests of the calculation screen. The first test clears the history table, checks
 * that empty input blocks the calculation, then fills force and both materials and clicks
 * calculate. It checks the started ResultActivity's result and, once the background save lands,
 * the stored row. The second test fills both material groups and checks swap and the two delete
 * buttons. fill and assertGroup walk a GROUPS row, so values must follow its column order.
 */
package sollatix.com.hertzianpressing.calculation;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.calculation.data.CalculationResult;
import sollatix.com.hertzianpressing.dbutils.AppDatabase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 4: calculate; swap and reset the materials. */
@RunWith(RobolectricTestRunner.class)
public class CalculateTest {
    /** Per material: name, radius, radius unit, E, E unit, Poisson. */
    private static final int[][] GROUPS = {
            {R.id.material1_header_label, R.id.editTxt_radius1, R.id.spinner_unit_radius1, R.id.editTxt_e1, R.id.spinner_unit_e1, R.id.editTxt_v1},
            {R.id.material2_header_label, R.id.editTxt_radius2, R.id.spinner_unit_radius2, R.id.editTxt_e2, R.id.spinner_unit_e2, R.id.editTxt_v2}};

    /** Job 2: invalid input opens nothing; valid input is converted, computed, saved and shown. */
    @Test
    public void calculatesSavesAndOpensResult() throws Exception {
        MainActivity activity = TestApp.launch().get();
        AppDatabase db = AppDatabase.companion.getDatabase(activity);
        // Clearing first leaves at most the row this test saves; Room refuses queries on the main
        // thread, hence offMain.
        TestApp.offMain(() -> { db.historyDao().deleteAll(); return null; });

        // With every field empty, force reports required and no activity starts.
        activity.findViewById(R.id.action_calc).performClick();
        assertEquals(activity.getString(R.string.error_label_required),
                ((EditText) activity.findViewById(R.id.editTxt_force)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.editTxt_force)).setText("1");
        ((Spinner) activity.findViewById(R.id.spinner_unit_force)).setSelection(3);
        fill(activity, 0, "Steel", "10", "2", "210", "1", "0.3");
        // After conversion, force 1 at index 3 is 1000, radius 0.02 at index 3 is 20, and E 210
        // and 70 at index 1 are 210000 and 70000. This is the input CalculationRulesTest checks as
        // type 0.
        fill(activity, 1, "Aluminium", "0.02", "3", "70", "1", "0.33");
        activity.findViewById(R.id.action_calc).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        CalculationResult result = started.getParcelableExtra(BundleKeys.getResultKey());
        assertEquals(0, result.getType());
        // a and p max therefore match CalculationRulesTest's type 0 values.
        assertEquals(0.4402283020901044, result.getMa(), 1e-9);
        assertEquals(2463.6866313706987, result.getPMax(), 1e-6);
        // Saving runs in the background, so this polls until the row appears.
        TestApp.waitFor(() -> TestApp.offMain(() -> savedRow(db)) != null);
        // The row keeps the raw entries and unit indices rather than converted values: force 1 at
        // index 3 and radius 0.02 at index 3.
        assertArrayEquals(new double[]{0, 1, 3, 0.02, 3}, TestApp.offMain(() -> savedRow(db)), 0);
    }

    /** Job 4: swap exchanges the two materials; each delete button resets only its own group. */
    @Test
    public void swapsAndResetsMaterials() {
        MainActivity activity = TestApp.launch().get();
        String placeholder = activity.getString(R.string.label_material_placeholder);
        fill(activity, 0, "Steel", "10", "3", "210", "1", "0.3");
        fill(activity, 1, "Copper", "5", "1", "110", "0", "0.34");

        // Swap exchanges all six fields of each group, spinner positions included.
        activity.findViewById(R.id.button_swap).performClick();
        assertGroup(activity, 0, "Copper", "5", "1", "110", "0", "0.34");
        assertGroup(activity, 1, "Steel", "10", "3", "210", "1", "0.3");

        activity.findViewById(R.id.material1_delete_btn).performClick();
        // Delete restores the placeholder name, empty fields, radius unit 2 and E unit 0, and
        // leaves the other group as it was.
        assertGroup(activity, 0, placeholder, "", "2", "", "0", "");
        assertGroup(activity, 1, "Steel", "10", "3", "210", "1", "0.3");
        activity.findViewById(R.id.material2_delete_btn).performClick();
        assertGroup(activity, 1, placeholder, "", "2", "", "0", "");
    }

    private static void fill(Activity activity, int group, String... values) {
        for (int i = 0; i < values.length; i++) {
            View view = activity.findViewById(GROUPS[group][i]);
            // Spinner values are positions and everything else is set as text; fewer values than
            // columns fill only the leading columns.
            if (view instanceof Spinner) ((Spinner) view).setSelection(Integer.parseInt(values[i]));
            else ((TextView) view).setText(values[i]);
        }
    }

    private static void assertGroup(Activity activity, int group, String... values) {
        for (int i = 0; i < values.length; i++) {
            View view = activity.findViewById(GROUPS[group][i]);
            // Spinners compare by selected position as a string, so expected values use the same
            // form fill takes.
            assertEquals(values[i], view instanceof Spinner ? String.valueOf(((Spinner) view).getSelectedItemPosition())
                    : ((TextView) view).getText().toString());
        }
    }

    /** The only saved history row as {type, force, force unit, radius 2, radius 2 unit}, or null. */
    private static double[] savedRow(AppDatabase db) {
        try (Cursor c = db.query("SELECT type, force, force_unit, radius_2, radius_2_unit FROM history", null)) {
            // The table was cleared at the start of the test, so more than one row means a
            // duplicate save.
            assertTrue(c.getCount() <= 1);
            // Returns null when nothing is saved yet, which keeps waitFor polling; the int columns
            // come back widened to double.
            return c.moveToNext() ? new double[]{c.getInt(0), c.getDouble(1), c.getInt(2), c.getDouble(3), c.getInt(4)} : null;
        }
    }
}
