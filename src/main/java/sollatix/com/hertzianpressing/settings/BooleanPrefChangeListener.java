/*
 * Turns a preference change on the settings screen into a boolean and stores it under the key
 * given at construction, through the fragment's context.
 */
package sollatix.com.hertzianpressing.settings;

import android.support.v7.preference.Preference;

import sollatix.com.hertzianpressing.formulas.PreferenceUtils;

final class BooleanPrefChangeListener implements Preference.OnPreferenceChangeListener {
  final SettingsFragment fragment;
  final String key;

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    boolean foundationEnabled;
    // Only the text "true", in any letter case, gives true; every other value is stored as false.
    foundationEnabled = Boolean.parseBoolean(newValue.toString());
    PreferenceUtils.companion.putBooleanPreference(fragment.getContext(), key, foundationEnabled);
    // Returning true accepts the change.
    return true;
  }

  BooleanPrefChangeListener(SettingsFragment fragment, String key) {
    this.fragment = fragment;
    this.key = key;
  }
}
