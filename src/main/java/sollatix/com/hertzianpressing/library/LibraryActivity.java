package sollatix.com.hertzianpressing.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.m;

import e.f.b.g;
import e.f.b.j;

import sollatix.com.hertzianpressing.R;

/**
 * Lets the user pick a library material. materialNumber chooses which of two titles is shown.
 */
public final class LibraryActivity extends m {
    public static final LibraryActivity.Companion companion =  new LibraryActivity.Companion(null);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.library_activity);
        // Runs only on first creation. On recreation the fragment manager restores LibraryFragment
        // from saved state.
        if(savedInstanceState == null) {
            h().a()
                    .b(R.id.container, (android.support.v4.app.l) LibraryFragment.companion.newInstance())
                    .c();
        }

        Intent intent = this.getIntent();
        j.a(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras the title is left unchanged.
        if(extras != null) {
            // A missing key reads as 0, which gives the first material's title. Values other than
            // 0 and 1 keep the current title.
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

        /**
         * Always sets materialNumber, so an activity started with this intent has extras.
         */
        public final Intent createIntent(Context context, int materialNumber) {
            j.b(context, "context");
            Intent intent = new Intent(context, (Class)LibraryActivity.class);
            intent.putExtra("materialNumber", materialNumber);
            return intent;
        }

        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }
}
