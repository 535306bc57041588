/*
 * Turns bottom navigation taps into calculation screens. Each of the four known menu ids creates a
 * new CalculationFragment with a type from 0 to 3 and no history id, shows it through
 * MainActivity.showFragment and sets the activity title. Reselecting the current item does nothing
 * but still reports the tap as handled.
 */
package sollatix.com.hertzianpressing;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import sollatix.com.hertzianpressing.calculation.CalculationFragment;

final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The owning activity, used to look up the navigation view, swap fragments and set the title.
     */
    final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        BottomNavigationView navigationView = (BottomNavigationView) this.activity.findCachedView(R.id.navigation);
        int selectedItemId = navigationView.getSelectedItemId();
        int itemId = item.getItemId();
        // Compared against the view's current selection, so a tap on the already selected tab does
        // not rebuild its fragment.
        if (selectedItemId == itemId) {
            return true;
        } else {
            // Menu ids map to fragment types in this order: ball 0, ball_layer 1, cylinder 2,
            // cylinder_layer 3.
            switch (itemId) {
                case R.id.navigation_ball:
                    MainActivity.showFragment(this.activity, CalculationFragment.Companion.newInstance(0, null));
                    this.activity.setTitle(this.activity.getString(R.string.contact_class_text_ball));
                    return true;
                case R.id.navigation_ball_layer:
                    MainActivity.showFragment(this.activity, CalculationFragment.Companion.newInstance(1, null));
                    this.activity.setTitle(this.activity.getString(R.string.contact_class_text_cylinder));
                    return true;
                case R.id.navigation_cylinder:
                    MainActivity.showFragment(this.activity, CalculationFragment.Companion.newInstance(2, null));
                    this.activity.setTitle(this.activity.getString(R.string.contact_class_text_cylinder_cylinder));
                    return true;
                case R.id.navigation_cylinder_layer:
                    MainActivity.showFragment(this.activity, CalculationFragment.Companion.newInstance(3, null));
                    this.activity.setTitle(this.activity.getString(R.string.contact_class_text_cylinder_level));
                    return true;
                // Returning false for an unknown id tells BottomNavigationView not to show that
                // item as selected.
                default:
                    return false;
            }
        }
    }


    MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
