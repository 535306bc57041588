/*
 * Read and write helpers for long, boolean and int values in the context's default shared
 * preferences, reached through the static Companion. Each call looks up the store again from the
 * context, so callers keep no reference to it. Readers return the caller's default when the key is
 * absent. Writers use apply, which updates the in-memory copy at once and writes to disk in the
 * background. The rating code shares its launch-time, open-count and rating-state keys through
 * these helpers.
 */
package sollatix.com.ratinglibraryexample.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceHelper {
   public static final PreferenceHelper.Companion Companion = new PreferenceHelper.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public final long getLong(Context context, String spKey, long defaultValue) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         // If the key holds a value of another type, SharedPreferences throws ClassCastException
         // rather than returning the default.
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         return sp.getLong(spKey, defaultValue);
      }

      public final void saveLong(Context context, String spKey, long value) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         SharedPreferences.Editor editor = sp.edit();
         editor.putLong(spKey, value);
         // apply does not report failure; a read made right after this sees the new value because
         // the in-memory copy is updated first.
         editor.apply();
      }

      public final boolean getBoolean(Context context, String spKey, boolean defaultValue) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         return sp.getBoolean(spKey, defaultValue);
      }

      public final void saveBoolean(Context context, String spKey, boolean value) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         SharedPreferences.Editor editor = sp.edit();
         editor.putBoolean(spKey, value);
         editor.apply();
      }

      public final int getInt(Context context, String spKey, int defaultValue) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         return sp.getInt(spKey, defaultValue);
      }

      /**
       * Same pattern as saveLong: any earlier value under the key is replaced.
       */
      public final void saveInt(Context context, String spKey, int value) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(spKey, "spKey");
         SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
         SharedPreferences.Editor editor = sp.edit();
         editor.putInt(spKey, value);
         editor.apply();
      }

      private Companion() {
      }

      /**
       * The marker argument is ignored; this constructor just delegates to the private one.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
