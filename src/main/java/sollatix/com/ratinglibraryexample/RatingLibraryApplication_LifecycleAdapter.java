package sollatix.com.ratinglibraryexample;

import android.arch.lifecycle.h;
import android.arch.lifecycle.l;
import android.arch.lifecycle.o;
import android.arch.lifecycle.v;

/**
 * Sends lifecycle events to RatingLibraryApplication.
 */
public class RatingLibraryApplication_LifecycleAdapter implements h {
  final RatingLibraryApplication application;

  @Override
  public void callMethods(o owner, l.Event event, boolean onAny, v logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are ignored, and only ON_START reaches onAppForegrounded.
    if (!onAny) {
      if (event == l.Event.ON_START) {
        // With a logger present, the call depends on what the logger answers.
        if (!hasLogger || logger.a("onAppForegrounded", 1)) {
          this.application.onAppForegrounded();
        }
      }
    }
  }

  RatingLibraryApplication_LifecycleAdapter(RatingLibraryApplication application) {
    this.application = application;
  }
}
