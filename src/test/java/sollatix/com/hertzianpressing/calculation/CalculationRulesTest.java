/*
 * Robolectric tests of the rules behind calculation. They cover HertzEditText's messages for a
 * range of force entries, the fragment's Poisson range check, and buildCalculation's eight outputs
 * per type against fixed expected values. They also check UnitUtils' index-based unit scaling.
 * Every type is built from the same HistoryItem, which differs only in type.
 */
package sollatix.com.hertzianpressing.calculation;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.calculation.data.CalculationResult;
import sollatix.com.hertzianpressing.calculation.widgets.HertzEditText;
import sollatix.com.hertzianpressing.formulas.UnitUtils;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules jobs 2 and 4 rest on: validation, the four types' formulas, unit conversion. */
@RunWith(RobolectricTestRunner.class)
public class CalculationRulesTest {
    /** Required message when empty, invalid message outside 0.01..1000 or not a number, range error for Poisson outside 0..1. */
    @Test
    public void validationMessages() {
        MainActivity activity = TestApp.launch().get();
        String required = activity.getString(R.string.error_label_required);
        String invalid = activity.getString(R.string.error_label_invalid);
        HertzEditText force = activity.findViewById(R.id.editTxt_force);
        // Bounds are inclusive: 0.01 and 1000 pass, 0.005 and 1500 just outside them fail, and
        // empty text gives the required message instead.
        String[][] cases = {{"", required}, {"0.005", invalid}, {"1500", invalid}, {"abc", invalid}, {"0.01", null}, {"1000", null}};
        for (String[] c : cases) {
            // Clearing the error first keeps a message left from the previous case from being read
            // as this one's.
            force.setError(null);
            force.setText(c[0]);
            assertEquals(c[0], c[1] == null, force.validate());
            assertEquals(c[0], c[1], force.getError() == null ? null : force.getError().toString());
        }

        CalculationFragment fragment = (CalculationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // 0.5 passes both the 0.01 to 1000 rule and the Poisson range, so only v1 decides the
        // outcome.
        for (int id : new int[]{R.id.editTxt_radius1, R.id.editTxt_radius2, R.id.editTxt_e1, R.id.editTxt_e2, R.id.editTxt_v2}) {
            ((EditText) activity.findViewById(id)).setText("0.5");
        }
        EditText v1 = activity.findViewById(R.id.editTxt_v1);
        v1.setText("1.5");
        assertFalse(fragment.validateInputs(0));
        assertEquals(activity.getString(R.string.error_label_range_error), v1.getError().toString());
        v1.setText("0.5");
        assertTrue(fragment.validateInputs(0));
    }

    /** Each type against hand-computed Hertz values (F 1000 N, r 10/20 mm, l 10 mm, E 210000/70000 MPa, v 0.3/0.33); cylinder-plane delta as displayed (D3). */
    @Test
    public void computesEachTypeFromHandValues() {
        CalculationFragment fragment = (CalculationFragment) TestApp.launch().get()
                .getSupportFragmentManager().findFragmentById(R.id.content);
        // The combined modulus is the same for every type: 2 / ((1 − 0.3²)/210000 + (1 −
        // 0.33²)/70000) ≈ 117210.39.
        double e = 117210.3926548154;
        assertResult(fragment.buildCalculation(input(0)), 3.333333333, 0.4402283021, 0.6088436658, e, 1642.457754, 2463.686631, 0.02907014369, 0);
        assertResult(fragment.buildCalculation(input(1)), 5, 0.5039356074, 0.7978108988, e, 1253.429856, 1880.144784, 0.02539510964, 0);
        // Only types 2 and 3 report length 10; types 0 and 1 report 0.
        assertResult(fragment.buildCalculation(input(2)), 6.666666667, 0.1203661022, 2.407322044, e, 415.3993449, 528.9028727, 0.006557979663, 10);
        assertResult(fragment.buildCalculation(input(3)), 10, 0.1474177664, 2.948355327, e, 339.1721448, 431.8473872, 25.91270201, 10);
    }

    /** Force and length units scale by powers of 1000 around index 2; modulus index 1 (GPa) times 1000. */
    @Test
    public void convertsUnitsByIndex() {
        UnitUtils.Companion units = UnitUtils.companion;
        // Force index 0 divides by 1e6, 1 divides by 1000, 2 leaves the value and 3 multiplies by
        // 1000. Modulus index 0 leaves the value and 1 multiplies by 1000.
        assertEquals(5, units.convertForce(5e6, 0), 1e-12);
        assertEquals(5, units.convertForce(5000.0, 1), 1e-12);
        assertEquals(5, units.convertForce(5.0, 2), 0);
        assertEquals(5000, units.convertForce(5.0, 3), 0);
        assertEquals(210, units.convertModulus(210.0, 0), 0);
        assertEquals(210000, units.convertModulus(210.0, 1), 0);
    }

    private static HistoryItem input(int type) {
        // Each value is followed by its unit index: 2 for force and lengths, 0 for moduli, indices
        // the conversion leaves unchanged.
        return new HistoryItem(0, 0, type, "", "", 1000, 2, 10, 2, 20, 2, 10, 2, 210000, 0, 70000, 0, 0.3, 0.33);
    }

    /** Expected: rho, a, A, E, p_middle, p_max, delta, l. */
    private static void assertResult(CalculationResult r, double... expected) {
        double[] actual = {r.getRho(), r.getMa(), r.getMA(), r.getMe(), r.getPMiddle(), r.getPMax(), r.getDelta(), r.getMl()};
        for (int i = 0; i < expected.length; i++) {
            // Tolerance is 1e-8 of the expected value, so expected zeros, such as the length of
            // types 0 and 1, must match exactly.
            assertEquals("type " + r.getType() + " value " + i, expected[i], actual[i], Math.abs(expected[i]) * 1e-8);
        }
    }
}
