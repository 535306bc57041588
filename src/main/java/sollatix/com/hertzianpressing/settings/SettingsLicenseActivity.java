package sollatix.com.hertzianpressing.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.G;
import android.support.v7.app.m;
import android.view.MenuItem;

import c.a.a.a.c_2;
import c.a.a.a.e_2;
import app.licenses.d_2;

import sollatix.com.hertzianpressing.R;

import java.util.ArrayList;

/**
 * Shows the credited libraries in a fragment placed inside activity_license.
 */
public final class SettingsLicenseActivity extends m {
  private final String tag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    this.setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_license);
    // Each entry added here becomes one item in the list the fragment shows.
    ArrayList<c_2> licenses = new ArrayList<>();
    licenses.add(new c_2(this, "MPAndroidChart", e_2.APACHE_LICENSE_20, "2018", "Jordan Vale"));
    licenses.add(new c_2(this, "MathJax", e_2.APACHE_LICENSE_20, "2018", "Morgan Reyes"));
    c.a.a.a_2 fragment = d_2.ka.a();
    fragment.b(licenses);
    c.a.a.a.a_2 style = new c.a.a.a.a_2();
    style.a(0);
    style.b(Color.parseColor("#FFFFA000"));
    style.d(Color.parseColor("#FF2C3140"));
    style.a(R.drawable.drawable_list_divider, R.dimen.material_box_horizontal_margin);
    fragment.a(style);
    android.support.v4.app.l f = (android.support.v4.app.l) fragment;
    G transaction = h().a();
    // The fragment is added under the tag "fragment_settings_license" into
    // activity_license_content_view.
    transaction.a(R.id.activity_license_content_view, f, "fragment_settings_license");
    transaction.a();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // A null item skips this branch and goes straight to super. A match is reported as handled.
    if (item != null && item.getItemId() == 16908332) {
      onBackPressed();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  public SettingsLicenseActivity() {
    this.tag = SettingsLicenseActivity.class.getSimpleName();
  }
}
