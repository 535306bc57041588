/*
 * Handles a preference click by opening an address from string resources in a viewing app the user
 * picks. The owning settings fragment supplies the strings and starts the activity.
 */
package sollatix.com.hertzianpressing.settings;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.preference.Preference;

import sollatix.com.hertzianpressing.R;

/**
 * Opens the privacy policy, whose address is held in the string resources.
 */
final class PrivacyClickListener implements Preference.OnPreferenceClickListener {
  final SettingsFragment fragment;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.settings_privacy_policy_url)));
    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.settings_privacy_policy_chooser)));
    // true marks the click as handled.
    return true;
  }

  PrivacyClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
