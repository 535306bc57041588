/*
 * Thin helpers over the default SharedPreferences for the given context. They write or read a
 * boolean by key, or wipe the whole store.
 */
package sollatix.com.hertzianpressing.formulas;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceUtils {

    /* constants  */
    public static final Companion companion =
            new Companion(null);

    //--- shared preference handling ---//
    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        /**
         * Removes every key in the default preferences file, including keys written elsewhere.
         * apply takes effect in memory at once and writes to disk in the background.
         */
        public final void clearPreferences(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        }

        public final void putBooleanPreference(Context context, String spKey, boolean value) {
            // A null key fails in this check before any editor is opened.
            Intrinsics.checkParameterIsNotNull(spKey, "spKey");
            SharedPreferences.Editor spEdit =
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
            spEdit.putBoolean(spKey, value);
            spEdit.apply();
        }

        public final boolean getBooleanPreference(Context context, String spKey, boolean defValue) {
            Intrinsics.checkParameterIsNotNull(spKey, "spKey");
            // defValue is returned when the key is absent.
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(spKey, defValue);
        }
    }
}
