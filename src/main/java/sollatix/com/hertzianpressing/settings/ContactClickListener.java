/*
 * Starts the shared email contact flow whenever the bound view is clicked, using the contact
 * activity as the context.
 */
package sollatix.com.hertzianpressing.settings;

import android.view.View;

import sollatix.com.ratinglibraryexample.b.RatingHelper;

final class ContactClickListener implements View.OnClickListener {
  final ContactActivity contactActivity;

  @Override
  public final void onClick(View view) {
    RatingHelper.Companion.contactByEmail(contactActivity);
  }

  ContactClickListener(ContactActivity activity) {
    this.contactActivity = activity;
  }
}
