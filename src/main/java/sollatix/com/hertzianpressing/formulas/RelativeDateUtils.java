/*
 * Classifies a stored timestamp as either today or an earlier day for display. getDateItem asks
 * startOfDayMillis for local midnight, using a Calendar it then reuses, and wraps the outcome in a
 * TimeUtilItem. TimeUtilItem is an immutable value holder with field-based equality.
 */
package sollatix.com.hertzianpressing.formulas;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class RelativeDateUtils {

    public static final Companion companion = new Companion(null);

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        public final RelativeDateUtils.TimeUtilItem getDateItem(long saveTime) {
            RelativeDateUtils.TimeUtilItem item;
            // One Calendar is shared. startOfDayMillis overwrites its fields inside the condition,
            // and only afterwards is it reset to saveTime, so the two uses do not interfere.
            Calendar cal = Calendar.getInstance();

            Date today = new Date();

            // times before the start of today get day and month, later ones are marked as today
            if (saveTime < startOfDayMillis(today, cal)) {

                cal.setTimeInMillis(saveTime);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                // Example: a save at 23:30 yesterday gives isToday false, time as the day number
                // such as "14", and the full month name in the default locale.
                item = new TimeUtilItem(false, String.valueOf(day), monthName.toString());
            } else {
                // Anything at or after midnight, including a timestamp in the future, lands here
                // with empty day and month strings.
                item = new TimeUtilItem(true, "", "");
            }

            return item;
        }

        /**
         * Truncates to the start of the date's day in the calendar's time zone, so 14:25:07.300
         * becomes 00:00:00.000 of the same day. The passed calendar is left mutated.
         */
        public final long startOfDayMillis(Date date, Calendar cal) {
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTimeInMillis();
        }
    }

    public final static class TimeUtilItem {

        private final boolean isToday;
        private final String time;
        private final String month;

        public TimeUtilItem(boolean isToday, String time, String month) {
            Intrinsics.checkParameterIsNotNull(time, "time");
            Intrinsics.checkParameterIsNotNull(month, "month");
            this.isToday = isToday;
            this.time = time;
            this.month = month;
        }

        public final boolean isToday() {
            return isToday;
        }

        public final String getTime() {
            return time;
        }

        public final String getMonth() {
            return month;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof TimeUtilItem && this.isToday ==  ((TimeUtilItem)o).isToday) && Intrinsics.areEqual((Object) this.time, (Object) ((TimeUtilItem)o).time) && Intrinsics.areEqual((Object) this.month, (Object) ((TimeUtilItem)o).month);
        }

        @Override
        public int hashCode() {
            // Combines the three fields with the multiplier 31, so items that are equal under
            // equals also hash alike.
            int result = this.isToday ? 1 : 0;
            result = result * 31 + (this.time != null?this.time.hashCode():0);
            result = result * 31 + (this.month != null?this.month.hashCode():0);
            return result;
        }

        @Override
        public String toString() {
            return "TimeUtilItem(isToday=" + this.isToday + ", time=" + this.time + ", month=" + this.month + ")";
        }
    }
}
