/*
 * Dispatches lifecycle events to RatingLibraryApplication. Only ON_START, outside the any-event
 * pass, leads to a call of onAppForegrounded; every other event does nothing.
 */
package sollatix.com.ratinglibraryexample;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class RatingLibraryApplication_LifecycleAdapter implements GeneratedAdapter {
  final RatingLibraryApplication application;

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (!onAny) {
      if (event == Lifecycle.Event.ON_START) {
        // With a logger present, the call runs only if the logger approves the method name
        // onAppForegrounded with call type 1; without a logger it always runs.
        if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
          this.application.onAppForegrounded();
        }
      }
    }
  }

  RatingLibraryApplication_LifecycleAdapter(RatingLibraryApplication application) {
    this.application = application;
  }
}
