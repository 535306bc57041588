/*
 * End-to-end Robolectric test of the history screen. It empties the history table, then runs two
 * calculations on `MainActivity`: one on the default tab and one after switching to the ball-layer
 * tab. It then opens `HistoryScreenActivity` from the intent the history menu item starts. There
 * it checks newest-first order and row content, swipes the top row away and brings it back with
 * the snackbar's Undo, reopens a row in `MainActivity`, and answers the delete-all dialog first
 * with cancel and then with confirm. The helpers fill the inputs, reach the swipe callback through
 * reflection and click the dialog buttons.
 */
package sollatix.com.hertzianpressing.history;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.dbutils.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: calculations land in the history, newest first; open, swipe with Undo, clear all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsOpensSwipesAndClears() throws Exception {
        TestApp.offMain(() -> {
            AppDatabase.companion.getDatabase(RuntimeEnvironment.getApplication()).historyDao().deleteAll();
            return null;
        });
        MainActivity main = TestApp.launch().get();
        calculate(main, "10");
        // The short pause gives the second calculation a later timestamp, so newest-first order
        // does not depend on two saves landing in the same millisecond.
        Thread.sleep(5);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_ball_layer);
        TestApp.idle();
        calculate(main, "12");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Intents started earlier are drained by the loop above, so the next started activity read
        // after this click is the history screen.
        shadowOf(main).clickMenuItem(R.id.action_history);
        HistoryScreenActivity history = Robolectric.buildActivity(HistoryScreenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.history_list);
        // The list fills asynchronously; the wait also requires row 1 to be laid out before views
        // are read.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        // The newest item (force 12, from the ball-layer tab) is expected at position 0 with type
        // 1, and the first calculation after it with type 0.
        assertEquals(1, adapter.getItemAt(0).getType());
        assertEquals(0, adapter.getItemAt(1).getType());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("12.0 N", ((TextView) row.findViewById(R.id.force)).getText().toString());
        assertEquals("Today", ((TextView) row.findViewById(R.id.label_month_view)).getText().toString());
        assertEquals(R.drawable.drawable_history_ball_layer,
                shadowOf(((ImageView) row.findViewById(R.id.history_image)).getDrawable()).getCreatedFromResId());

        long newest = adapter.getItemAt(0).getId();
        // Calls the swipe callback directly instead of simulating a drag; `callbackOf` supplies
        // it.
        callbackOf(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // Waits both for the row's removal and for the snackbar's action view, which is clicked
        // next as Undo.
        TestApp.waitFor(() -> adapter.getItemCount() == 1 && history.findViewById(R.id.snackbar_action) != null);
        history.findViewById(R.id.snackbar_action).performClick();
        TestApp.waitFor(() -> adapter.getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Undo must restore the same stored item, with the same id, back at the top.
        assertEquals(newest, adapter.getItemAt(0).getId());

        // Clicking a row is expected to start `MainActivity` and finish the history screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertTrue(history.isFinishing());
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // The reopened screen must restore the row's force and select the tab the calculation came
        // from.
        TestApp.waitFor(() -> "12.0".equals(((TextView) reopened.findViewById(R.id.editTxt_force)).getText().toString()));
        assertEquals(R.id.navigation_ball_layer, ((BottomNavigationView) reopened.findViewById(R.id.navigation)).getSelectedItemId());

        // The negative button must keep both rows; only the positive button empties the list and
        // swaps in the empty layout.
        deleteAll(history, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, adapter.getItemCount());
        deleteAll(history, DialogInterface.BUTTON_POSITIVE);
        TestApp.waitFor(() -> adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_list_empty_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Fills the seven inputs, skipping any id the current screen does not contain, then clicks
     * calculate and idles so the save can run.
     */
    private static void calculate(MainActivity activity, String force) {
        View content = activity.findViewById(R.id.content);
        int[] ids = {R.id.editTxt_force, R.id.editTxt_radius1, R.id.editTxt_radius2, R.id.editTxt_e1,
                R.id.editTxt_v1, R.id.editTxt_e2, R.id.editTxt_v2};
        String[] values = {force, "5", "8", "210", "0.3", "70", "0.33"};
        for (int i = 0; i < ids.length; i++) {
            TextView input = content.findViewById(ids[i]);
            if (input != null) input.setText(values[i]);
        }
        content.findViewById(R.id.action_calc).performClick();
        TestApp.idle();
    }

    /**
     * The `ItemTouchHelper` is found among the list's item decorations, and its private
     * `mCallback` field is read by reflection; the test fails if no helper is attached.
     */
    private static ItemTouchHelper.Callback callbackOf(RecyclerView list) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no swipe helper attached");
    }

    /**
     * Opens the delete-all dialog from the menu, clicks the given button on the latest dialog, and
     * checks that either button dismisses it.
     */
    private static void deleteAll(HistoryScreenActivity history, int button) {
        shadowOf(history).clickMenuItem(R.id.menu_history_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
    }
}
