/*
 * Hosts the material library screen in a LibraryFragment and titles it after the material being
 * picked. Callers build the launch intent with the companion's createIntent, which stores the
 * number under the materialNumber extra that onCreate reads back.
 */
package sollatix.com.hertzianpressing.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;

public final class LibraryActivity extends AppCompatActivity {
    public static final LibraryActivity.Companion companion =  new LibraryActivity.Companion(null);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.library_activity);
        // Only on a fresh start; after recreation the fragment manager already restores the
        // fragment.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LibraryFragment.Companion.newInstance())
                    .commitNow();
        }

        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if(extras != null) {
            // A missing extra reads as 0, so the first-material title is used; any value other
            // than 0 or 1 leaves the default title. With no extras at all the title is not changed
            // either.
            int material = extras.getInt("materialNumber", 0);
            switch(material) {
                case 0:
                    this.setTitle(R.string.label_select_material1);
                    break;
                case 1:
                    this.setTitle(R.string.label_select_material2);
            }
        }

    }

    public static final class Companion {

        public final Intent createIntent(Context context, int materialNumber) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, (Class)LibraryActivity.class);
            intent.putExtra("materialNumber", materialNumber);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
