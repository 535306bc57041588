/*
 * Application base that tracks app usage for the rating prompt. On creation it registers itself
 * with the process lifecycle. Each time the process comes to the foreground, onAppForegrounded
 * stores the first launch time once and increments an open counter in default shared preferences.
 * RatingHelper.shouldShowRatingPrompt reads these same two keys, so the key strings must stay in
 * step.
 */
package sollatix.com.ratinglibraryexample;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.ratinglibraryexample.b.PreferenceHelper;

public abstract class RatingLibraryApplication extends Application implements LifecycleObserver {
  private final String tag;

  @Override
  public void onCreate() {
    super.onCreate();
    LifecycleOwner owner = ProcessLifecycleOwner.get();
    Intrinsics.checkExpressionValueIsNotNull(owner, "ProcessLifecycleOwner.get()");
    owner.getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onAppForegrounded() {
    // -1 marks a timestamp that was never stored, so only the first foregrounding writes it.
    if (PreferenceHelper.Companion.getLong(this, "sollatix.com.library.rating.launch_timestamp", -1L) == -1L) {
      PreferenceHelper.Companion.saveLong(this, "sollatix.com.library.rating.launch_timestamp", System.currentTimeMillis());
    }

    // Starting from the default of 0, the first foregrounding stores 1, the next 2, and so on.
    int openCount = PreferenceHelper.Companion.getInt(this, "sollatix.com.library.open_count", 0) + 1;
    PreferenceHelper.Companion.saveInt(this, "sollatix.com.library.open_count", openCount);
  }

  public RatingLibraryApplication() {
    this.tag = RatingLibraryApplication.class.getSimpleName();
  }
}
