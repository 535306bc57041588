/*
 * Robolectric test of picking material 1. Clicking `material1_btn` starts `LibraryActivity` for a
 * result, and its list is expected to show six materials in name order. Clicking "Steel" and
 * accept finishes the library with a result. That result is handed back to `MainActivity` by hand,
 * and the calculation fragment's label, E value, unit spinner and Poisson field are checked.
 */
package sollatix.com.hertzianpressing.library;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.calculation.CalculationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: material 1 is picked from the library loaded from remote config and fills its fields. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void pickedMaterialFillsMaterialOne() {
        MainActivity main = TestApp.launch().get();
        main.findViewById(R.id.material1_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class, started.intent).setup().get();
        assertEquals(library.getString(R.string.label_select_material1), library.getTitle().toString());

        RecyclerView list = library.findViewById(R.id.library_recycler_list);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Measuring and laying out by hand creates the child rows that `getChildAt` reads below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        String[] sorted = {"Aluminium", "Copper", "PTFE", "Soda-lime glass", "Steel", "Titanium"};
        for (int i = 0; i < sorted.length; i++) {
            assertEquals(sorted[i], ((TextView) list.getChildAt(i).findViewById(R.id.textview_material)).getText().toString());
        }
        // Index 4 of the sorted names is "Steel".
        list.getChildAt(4).performClick();
        library.findViewById(R.id.action_accept).performClick();
        assertTrue(library.isFinishing());

        Intent result = shadowOf(library).getResultIntent();
        // Robolectric does not deliver activity results by itself, so the library's result code
        // and intent are passed to `MainActivity` explicitly, followed by idling so the fragment
        // updates.
        shadowOf(main).receiveResult(started.intent, shadowOf(library).getResultCode(), result);
        TestApp.idle();
        CalculationFragment calc = (CalculationFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Steel", calc.getMaterial1Label().getText().toString());
        assertEquals("210.0", calc.getE1Input().getText().toString());
        assertEquals(1, calc.getE1UnitSpinner().getSelectedItemPosition());
        assertEquals("0.3", calc.getV1Input().getText().toString());
    }
}
