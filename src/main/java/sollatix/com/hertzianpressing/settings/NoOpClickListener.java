/*
 * Click listener that does nothing but report the click as handled; one shared instance is created
 * when the class loads.
 */
package sollatix.com.hertzianpressing.settings;

import android.support.v7.preference.Preference;

final class NoOpClickListener implements Preference.OnPreferenceClickListener {
  public static final NoOpClickListener INSTANCE;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    return true;
  }

  static {
    NoOpClickListener listener = new NoOpClickListener();
    INSTANCE = listener;
  }
}
