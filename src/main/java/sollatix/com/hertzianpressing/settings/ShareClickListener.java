/*
 * Handles a preference click by sending a plain-text message through an app the user picks, with
 * the app name as subject and the store link as body. The settings fragment supplies the strings,
 * the context and the activity start.
 */
package sollatix.com.hertzianpressing.settings;

import android.content.Intent;
import android.support.v7.preference.Preference;

import sollatix.com.hertzianpressing.R;

/**
 * Shares the app's store link as plain text.
 */
final class ShareClickListener implements Preference.OnPreferenceClickListener {
  final SettingsFragment fragment;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name));
    // The store link is the browser link prefix followed by the package name.
    intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.label_rate_store_browser) + fragment.getContext().getPackageName());
    // createChooser shows the picker every time instead of a remembered default app.
    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.settings_share_chooser)));
    // true marks the click as handled.
    return true;
  }

  ShareClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
