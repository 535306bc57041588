/*
 * Opens a chooser for sending a feedback mail when the preference is clicked.
 */
package sollatix.com.hertzianpressing.settings;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.preference.Preference;

import sollatix.com.hertzianpressing.R;

final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
  final SettingsFragment fragment;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    // The SENDTO action with a mailto URI restricts the chooser to mail apps; the address, subject
    // and chooser title all come from string resources.
    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", fragment.getString(R.string.preferences_label_about_screen_contact_mail), null));
    intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.preference_feedback_mail_subject));
    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.preference_feedback_chooser)));
    // Returning true reports the click as handled.
    return true;
  }

  FeedbackClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
