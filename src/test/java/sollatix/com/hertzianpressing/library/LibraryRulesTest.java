package sollatix.com.hertzianpressing.library;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.formulas.RemoteMaterialConfig;
import sollatix.com.hertzianpressing.library.data.LibraryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Rules of job 5: parsing the remote material config, the search filter, accept without a selection. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @After
    public void restoreConfig() {
        // Refetching and activating replaces the map that `configWith` wrote by reflection.
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
    }

    // Guards the localized name, the "*" default, the skipped entry, missing numbers and the throw.
    @Test
    public void remoteConfigParsesMaterialsByLocale() throws Exception {
        // "steel" carries a per-locale name with a "*" entry, "iron" has a plain-string name, and
        // "glass" has an empty German name and no numbers.
        FirebaseRemoteConfig config = configWith("{\"materials\": ["
                + "{\"id\": \"steel\", \"name\": {\"de\": \"Stahl\", \"*\": \"Steel\"}, \"elastic\": 210, \"elastic_unit\": 1, \"poisson\": 0.3},"
                + "{\"id\": \"iron\", \"name\": \"Iron\", \"elastic\": 200},"
                + "{\"id\": \"glass\", \"name\": {\"de\": \"\", \"*\": \"Glass\"}}]}");
        List<LibraryItem> de = RemoteMaterialConfig.companion.loadMaterials("de", config);
        // Only two of the three entries come back; the "iron" entry, whose name is a plain string,
        // is left out.
        assertEquals(2, de.size());
        assertEquals(new LibraryItem("steel", "Stahl", 210, 1, 0.3, false), de.get(0));
        // The empty German name falls back to the "*" name, and the missing elastic, unit and
        // Poisson values become 0.
        assertEquals(new LibraryItem("glass", "Glass", 0, 0, 0, false), de.get(1));
        // A locale with no entry of its own uses the "*" name.
        assertEquals("Steel", RemoteMaterialConfig.companion.loadMaterials("us", config).get(0).getMaterial());

        // `configWith` changes the same singleton, so the `config` held above now sees the new
        // value without being reassigned.
        configWith("{\"library\": []}");
        try {
            RemoteMaterialConfig.companion.loadMaterials("us", config);
            fail("a config without materials must throw");
        } catch (JSONException expected) {
        }
    }

    // Guards the filter by name in any case, by E and by Poisson, the empty query, and accept with nothing selected.
    @Test
    public void searchFiltersAndClearsTheSelection() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                LibraryActivity.companion.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        assertEquals(library.getString(R.string.label_select_material2), library.getTitle().toString());
        RecyclerView list = library.findViewById(R.id.library_recycler_list);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);
        settle();
        // Measuring and laying out the list by hand creates its child rows; a height of 4000
        // leaves room for all six, so row 0 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Checking row 0's box selects it, which makes the accept action visible.
        list.getChildAt(0).findViewById(R.id.library_checkBox).performClick();
        View accept = library.findViewById(R.id.action_accept);
        assertEquals(View.VISIBLE, accept.getVisibility());

        SearchView search = find(library.getWindow().getDecorView(), SearchView.class);
        search.setQuery("STEEL", false);
        // Moves the main looper's clock on by a second, so work delayed after the query change
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(accept.getVisibility() == View.VISIBLE);
        // `-1` means no row is selected once the query changes.
        assertEquals(-1, LibraryAdapter.getSelectedPosition((LibraryAdapter) list.getAdapter()));
        // With nothing selected, accept must not finish the screen.
        accept.performClick();
        assertFalse(library.isFinishing());
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // "70" and "0.34" are expected to match two rows each, through the E and Poisson values
        // rather than the name; the empty query brings back all six rows.
        search.setQuery("70", false);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        search.setQuery("0.34", false);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        search.setQuery("", false);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);
    }

    /** Lets the library's save and the list's re-emission that follows it land before the search is typed. */
    private static void settle() {
        // Five rounds of 100 ms sleep followed by idling the main looper give background work and
        // the posts it makes about half a second to settle.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            TestApp.idle();
        }
    }

    /** Sets the stand-in's active value (restored from its file after each test). */
    private static FirebaseRemoteConfig configWith(String library) throws Exception {
        // The whole active map is replaced with a single `config_material_library` entry, so any
        // other key reads as missing until `restoreConfig` runs.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        active.set(config, Collections.singletonMap("config_material_library", library));
        return config;
    }

    /**
     * Depth-first search that returns the first view of the given type; the loop stops as soon as
     * a child subtree yields one, and the result is null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        T found = type.isInstance(view) ? type.cast(view) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
