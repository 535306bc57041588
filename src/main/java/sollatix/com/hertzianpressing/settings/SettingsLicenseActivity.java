/*
 * Shows a license list screen. It builds two custom license entries, hands them to a license
 * fragment, styles that fragment's background, text and dividers, and then adds it to the layout's
 * content view. Choosing a menu item with the id it checks takes the same path as the back button.
 */
package sollatix.com.hertzianpressing.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import app.licenses.License;
import app.licenses.LicenseType;
import app.licenses.LicenseFragment;
import app.licenses.style.LicenseStyle;

import sollatix.com.hertzianpressing.R;

import java.util.ArrayList;

public final class SettingsLicenseActivity extends AppCompatActivity {
  private final String tag;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    this.setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_license);
    // Each entry takes the activity as context, a library name, the license type, a year and a
    // holder name.
    ArrayList<License> licenses = new ArrayList<>();
    licenses.add(new License(this, "MPAndroidChart", LicenseType.APACHE_LICENSE_20, "2018", "Jordan Vale"));
    licenses.add(new License(this, "MathJax", LicenseType.APACHE_LICENSE_20, "2018", "Morgan Reyes"));
    LicenseFragment fragment = LicenseFragment.Companion.newInstance();
    fragment.addCustomLicense(licenses);
    LicenseStyle style = new LicenseStyle();
    // A colour value of 0 is fully transparent in Android's ARGB format, so the layout's own
    // background shows through.
    style.setLicenseBackgroundColor(0);
    style.setLicenseTextColor(Color.parseColor("#FFFFA000"));
    style.setTitleTextColor(Color.parseColor("#FF2C3140"));
    // Both arguments are resource ids: a drawable for the divider and a dimension resource.
    style.setDivider(R.drawable.drawable_list_divider, R.dimen.material_box_horizontal_margin);
    fragment.setCustomUI(style);
    android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) fragment;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The tag lets the fragment be looked up later through the fragment manager.
    transaction.add(R.id.activity_license_content_view, f, "fragment_settings_license");
    transaction.commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    // A null item goes straight to the superclass; the matching id is handled like a back press
    // and reported as consumed.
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
