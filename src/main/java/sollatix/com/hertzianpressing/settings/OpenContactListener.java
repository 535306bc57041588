/*
 * Opens the contact screen activity when the preference is clicked, started from the fragment with
 * the fragment's context.
 */
package sollatix.com.hertzianpressing.settings;

import android.content.Intent;
import android.support.v7.preference.Preference;

final class OpenContactListener implements Preference.OnPreferenceClickListener {
  final SettingsFragment fragment;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    Intent i = new Intent(fragment.getContext(), ContactActivity.class);
    fragment.startActivity(i);
    return true;
  }

  OpenContactListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
