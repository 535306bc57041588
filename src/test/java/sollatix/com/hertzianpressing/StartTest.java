/*
 * Robolectric test that starts the app through TestApp and checks the open counter in default
 * shared preferences across a stop and restart. It then walks the bottom navigation: each of the
 * four items sets the screen title and puts a CalculationFragment with that type's inputs in the
 * content container. Back returns to the first type, and a second back finishes the activity.
 */
package sollatix.com.hertzianpressing;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import sollatix.com.hertzianpressing.calculation.CalculationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the application starts, counts each foreground, and MainActivity shows the four contact types. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String OPEN_COUNT = "sollatix.com.library.open_count";
    /**
     * Title resources in menu order, so TITLES[i] matches navigation item i and type i.
     */
    private static final int[] TITLES = {R.string.contact_class_text_ball, R.string.contact_class_text_cylinder,
            R.string.contact_class_text_cylinder_cylinder, R.string.contact_class_text_cylinder_level};

    @Test
    public void startsOnBallBallAndNavigatesTheFourTypes() {
        ActivityController<MainActivity> controller = TestApp.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof HertzPressungApplication);
        MainActivity activity = controller.get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The first foreground counts one open.
        assertEquals(1, preferences.getInt(OPEN_COUNT, 0));
        controller.pause().stop();
        // Idling past the process lifecycle's delayed stop lets it see the app leave the
        // foreground, so the restart below counts as a second open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        assertEquals(2, preferences.getInt(OPEN_COUNT, 0));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();

        // What the start screen shows (the README's start command prints this).
        System.out.println("Start screen: " + activity.getTitle());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  navigation item " + i + ": " + menu.getItem(i).getTitle());
        }

        assertEquals(4, menu.size());
        assertEquals(activity.getString(TITLES[0]), activity.getTitle().toString());
        assertShowsType(activity, 0);

        for (int type = 1; type < 4; type++) {
            navigation.setSelectedItemId(menu.getItem(type).getItemId());
            // Idling runs the work the selection posted before the title and content are checked.
            TestApp.idle();
            assertEquals(activity.getString(TITLES[type]), activity.getTitle().toString());
            assertShowsType(activity, type);
        }

        // From the last type, back jumps to the first item rather than the previous one and keeps
        // the activity open.
        activity.onBackPressed();
        TestApp.idle();
        assertEquals(R.id.navigation_ball, navigation.getSelectedItemId());
        assertShowsType(activity, 0);
        assertFalse(activity.isFinishing());

        // Already on the first type, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Each type's layout has its own inputs: radius 2 for 0 and 2, length for 2 and 3. */
    private static void assertShowsType(MainActivity activity, int type) {
        View content = activity.findViewById(R.id.content);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CalculationFragment);
        assertNotNull(content.findViewById(R.id.editTxt_force));
        View radius2 = content.findViewById(R.id.editTxt_radius2);
        View length = content.findViewById(R.id.editTxt_l1);
        // Type 0 has radius 2 and no length, 1 has neither, 2 has both, and 3 has length only.
        if (type == 0 || type == 2) assertNotNull(radius2); else assertNull(radius2);
        if (type >= 2) assertNotNull(length); else assertNull(length);
    }
}
