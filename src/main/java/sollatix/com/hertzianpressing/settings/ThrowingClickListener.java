/*
 * Throws a RuntimeException on every preference click; its message says it is there to test the
 * global exception handler. A single shared instance is created at class load.
 */
package sollatix.com.hertzianpressing.settings;

import android.support.v7.preference.Preference;

final class ThrowingClickListener implements Preference.OnPreferenceClickListener {
  public static final ThrowingClickListener INSTANCE;

  @Override
  public boolean onPreferenceClick(Preference it) {
    // throwTestError never returns normally, so the throw that follows is never reached.
    throwTestError(it);
    throw null;
  }

  public final Void throwTestError(Preference preference) {
    try {
      throw (Throwable)(new RuntimeException("Throw error to test the global exception handler"));
    } catch (Throwable error) {
      // sneakyThrow's return type lets this line be written as a throw; the error is actually
      // thrown inside the call.
      throw sneakyThrow(error);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is checked at run time and the original
    // throwable passes through unchanged.
    throw (T) thrown;
  }

  static {
    ThrowingClickListener listener = new ThrowingClickListener();
    INSTANCE = listener;
  }
}
