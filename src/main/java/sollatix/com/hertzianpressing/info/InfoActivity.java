/*
 * Shows the info screen by hosting an InfoFragment in the container view.
 */
package sollatix.com.hertzianpressing.info;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import sollatix.com.hertzianpressing.R;

public final class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.info_activity);
        // Inflate and initialize the new Info Fragment
        if (savedInstanceState == null) {
            this.getSupportFragmentManager().beginTransaction().replace(R.id.container, InfoFragment.companion.newInstance()).commitNow();
        }
    }
}
