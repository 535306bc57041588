/*
 * Handles a preference click by handing the fragment's context to RatingHelper's rateApp and
 * reporting the click as handled.
 */
package sollatix.com.hertzianpressing.settings;

import android.support.v7.preference.Preference;

import sollatix.com.ratinglibraryexample.b.RatingHelper;

/**
 * Opens the app's store page through RatingHelper.
 */
final class VoteClickListener implements Preference.OnPreferenceClickListener {
  final SettingsFragment fragment;

  @Override
  public final boolean onPreferenceClick(Preference it) {
    // The context is read from the fragment at click time, not stored.
    RatingHelper.Companion.rateApp(fragment.getContext());
    return true;
  }

  VoteClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
