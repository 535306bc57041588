/*
 * A shared long-click listener that always returns false, so the view treats each long click as
 * not consumed.
 */
package sollatix.com.hertzianpressing.calculation;

import android.view.View;

final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    NoOpLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
