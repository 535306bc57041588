/*
 * Robolectric tests of the history rules. The first switches the default locale to US and checks
 * that `RelativeDateUtils` cuts "today" at local midnight and formats a fixed past date. It then
 * binds one `HistoryAdapter` row in turn to an old item and a new item, to see the day label hide
 * and come back on reuse. The second test drives `HistoryDao` against the app's database away from
 * the main thread and counts rows with a raw query through `count`.
 */
package sollatix.com.hertzianpressing.history;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.TestApp;
import sollatix.com.hertzianpressing.dbutils.AppDatabase;
import sollatix.com.hertzianpressing.formulas.RelativeDateUtils;
import sollatix.com.hertzianpressing.history.data.HistoryDao;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules job 6 rests on: today versus earlier dates, and the history DAO on a real database. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {

    /** Today from local midnight on; earlier days as day and three-letter month, also on a recycled row. */
    @Test
    public void todayFromMidnightOnEarlierDaysAsDayAndShortMonth() {
        Locale locale = Locale.getDefault();
        // Month names follow the default locale, so US is pinned to get "March" and "Mar"; the
        // `finally` block puts the caller's locale back even if an assertion fails.
        Locale.setDefault(Locale.US);
        try {
            RelativeDateUtils.Companion dates = RelativeDateUtils.companion;
            Calendar cal = Calendar.getInstance();
            // `midnight - 1` is the last millisecond of the previous day, so the pair of checks
            // below fixes the boundary exactly at local midnight.
            long midnight = dates.startOfDayMillis(new Date(), cal);
            assertTrue(dates.getDateItem(System.currentTimeMillis()).isToday());
            assertTrue(dates.getDateItem(midnight).isToday());
            assertFalse(dates.getDateItem(midnight - 1).isToday());
            // Only the day and month of the date item are compared, so the seconds left over in
            // `cal` from earlier calls do not matter.
            cal.set(2020, Calendar.MARCH, 5, 12, 0);
            assertEquals(new RelativeDateUtils.TimeUtilItem(false, "5", "March"), dates.getDateItem(cal.getTimeInMillis()));

            Context context = RuntimeEnvironment.getApplication();
            HistoryItem old = new HistoryItem();
            old.setTimestamp(cal.getTimeInMillis());
            HistoryAdapter adapter = new HistoryAdapter(context, null);
            // The item built without a timestamp is expected to show as today at position 1.
            adapter.submitList(Arrays.asList(old, new HistoryItem()));
            // One holder is bound to rows 0, 1 and 0 again, as a recycled row would be, so the day
            // label hidden for "today" must be made visible again on the last bind.
            HistoryAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("5", holder.getDayLabel().getText().toString());
            assertEquals("Mar", holder.getMonthLabel().getText().toString());
            adapter.onBindViewHolder(holder, 1);
            assertEquals(View.GONE, holder.getDayLabel().getVisibility());
            assertEquals(context.getString(R.string.label_history_today), holder.getMonthLabel().getText().toString());
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.getDayLabel().getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Insert (new id for 0, replace for a stored id), find, delete by id and delete all. */
    @Test
    public void daoInsertsReplacesFindsAndDeletes() throws Exception {
        AppDatabase db = AppDatabase.companion.getDatabase(RuntimeEnvironment.getApplication());
        HistoryDao dao = db.historyDao();
        // The DAO calls run inside `TestApp.offMain`; the block returns null because it must yield
        // a value.
        TestApp.offMain(() -> {
            dao.deleteAll();
            // Two items with id 0 get two new rows, so the count is 2.
            dao.insert(new HistoryItem());
            dao.insert(new HistoryItem());
            assertEquals(2, count(db));
            HistoryItem item = new HistoryItem(77L, 1000L, 2, "Steel", "Glass", 12.0, 3, 5.0, 1, 8.0, 2, 20.0, 0, 210.0, 1, 70.0, 0, 0.3, 0.22);
            dao.insert(item);
            item.setForce(13.0);
            // Inserting id 77 a second time replaces the row, so the count stays 3 and `findById`
            // returns the copy with force 13.
            dao.insert(item);
            assertEquals(3, count(db));
            assertEquals(item, dao.findById(77L));
            assertEquals(1, dao.deleteById(77L));
            // A second delete of the same id affects no row and returns 0.
            assertEquals(0, dao.deleteById(77L));
            assertNull(dao.findById(77L));
            assertEquals(2, count(db));
            dao.deleteAll();
            assertEquals(0, count(db));
            return null;
        });
    }

    /**
     * Counts rows with raw SQL rather than through the DAO, so the checks do not rely on the
     * queries under test; the cursor is closed even if reading fails.
     */
    private static int count(AppDatabase db) {
        Cursor cursor = db.query("SELECT COUNT(*) FROM history", null);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }
}
