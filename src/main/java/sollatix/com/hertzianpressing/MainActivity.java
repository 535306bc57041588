/*
 * Hosts the calculation screens under a bottom navigation bar. onCreate hooks up
 * MainNavigationListener, runs it once for the ball item, then reads the launch intent to choose
 * the calculation type, the checked menu position and an optional history id for the first
 * CalculationFragment. All fragment swaps go through replaceFragment, which also pushes each one
 * onto the back stack. Views are looked up through a lazily built id-to-view map. Companion builds
 * the intents, including the history intent whose extras onCreate reads back.
 */
package sollatix.com.hertzianpressing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import sollatix.com.hertzianpressing.calculation.CalculationFragment;
import sollatix.com.hertzianpressing.formulas.ContactResources;
import sollatix.com.hertzianpressing.formulas.FeatureFlags;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {

    /**
     * Static holder for the intent factory methods, so callers can build launch intents without an
     * instance.
     */
    public static final Companion companion = new Companion();

    private final String tag = MainActivity.class.getSimpleName();
    /**
     * Built in the constructor with a reference to this activity; it swaps fragments and sets the
     * title for each tab.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener;
    /**
     * Created on first use by findCachedView; it maps boxed view ids to views.
     */
    private HashMap viewCache;

    public MainActivity() {
        super();
        navigationListener = new MainNavigationListener(this);
    }

    // Lets the navigation listener swap the shown fragment
    public static final void showFragment(MainActivity activity, Fragment fragment) {
        activity.replaceFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that it applies when the
        // layout is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        // When the flag is on, collection is forced off, overriding the preference-based setting
        // made in the application class.
        if (FeatureFlags.companion.isEnabled()) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance((Context) this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(false);
        }

        BottomNavigationView navigationView = (BottomNavigationView) this.findCachedView(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(this.navigationListener);
        // The listener returns early without showing anything if the ball item already reads as
        // selected.
        this.navigationListener.onNavigationItemSelected(((BottomNavigationView) this.findCachedView(R.id.navigation)).getMenu().findItem(R.id.navigation_ball));

        //Handle intents

        int selectedMenuItem = 0;
        CalculationFragment calculationFragment = null;
        Intent intent = getIntent();
        String action = intent.getAction();
        // For a history launch, the stored type serves both as the CalculationFragment type and as
        // the menu position to check. For example, type 2 gives a type-2 fragment with the saved
        // id and checks the third item. A missing type extra falls back to 0.
        if ("intent_action_history".equals(action)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                selectedMenuItem = extras.getInt("extra_history_item_type", 0);
                calculationFragment = CalculationFragment.Companion.newInstance(selectedMenuItem, extras.getLong("extra_history_item"));
            } else {
                // With no extras, a plain ball calculation is shown. The title is only set in the
                // non-history branch below.
                calculationFragment = CalculationFragment.Companion.newInstance(0, null);
            }
        } else {
            setTitle(getString(ContactResources.companion.getContactClassTextRes(0)));
            calculationFragment = CalculationFragment.Companion.newInstance(0, null);
        }

        ((BottomNavigationView) this.findCachedView(R.id.navigation)).getMenu().getItem(selectedMenuItem).setChecked(true);
        Fragment fragment = calculationFragment;
        this.replaceFragment(fragment);
    }

    /**
     * Each fragment replaces whatever is in R.id.content. Its simple class name is used as both
     * the tag and the back-stack entry name, so every CalculationFragment shares one name.
     * commit() schedules the transaction rather than running it immediately.
     */
    private final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // On the ball tab, back closes the activity and ignores the fragment back stack. On any
        // other tab it returns to the first menu item. The listener runs before that item is
        // checked, because it skips an item that already reads as selected.
        if (((BottomNavigationView) this.findCachedView(R.id.navigation)).getSelectedItemId() == R.id.navigation_ball) {
            this.finish();
        } else {
            this.navigationListener.onNavigationItemSelected(((BottomNavigationView) this.findCachedView(R.id.navigation)).getMenu().getItem(0));
            MenuItem firstItem = ((BottomNavigationView) this.findCachedView(R.id.navigation)).getMenu().getItem(0);
            firstItem.setChecked(true);
        }

    }

    /**
     * Finds each view once and keeps it in viewCache. If findViewById returns null, that null is
     * stored, but the next get still sees null, so the lookup is repeated.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, MainActivity.class);
            return intent;
        }

        /**
         * item must be non-null. The extra keys match those onCreate reads, but onCreate only
         * treats the action "intent_action_history" as a history launch.
         */
        public final Intent createHistoryIntent(Context context, String action, HistoryItem item) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction(action);
            intent.putExtra("extra_history_item", item.getId());
            intent.putExtra("extra_history_item_type", item.getType());
            return intent;
        }
    }
}
