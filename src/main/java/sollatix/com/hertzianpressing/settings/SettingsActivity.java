/*
 * Hosts a new settings fragment in the container whose id it passes, and closes itself when a menu
 * item with the id it checks is chosen.
 */
package sollatix.com.hertzianpressing.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;

public final class SettingsActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so it is in place when the activity builds its views.
    this.setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    // replace rather than add swaps out any fragment already in that container.
    this.getSupportFragmentManager().beginTransaction()
        .replace(16908290, (android.support.v4.app.Fragment) SettingsFragment.Companion.newInstance())
        .commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // The activity finishes for this item, but the event still goes to the superclass, whose
    // result is returned.
    if (item.getItemId() == 16908332) {
      this.finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
