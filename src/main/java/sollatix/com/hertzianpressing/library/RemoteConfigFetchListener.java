/*
 * Runs when a Firebase Remote Config fetch for the library screen completes. On success it
 * activates the fetched values, then starts a GlobalScope coroutine that loads the library for the
 * current locale. On failure it only logs a warning and loads nothing.
 */
package sollatix.com.hertzianpressing.library;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    final LibraryFragment libraryFragment;

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (task.isSuccessful()) {
            Log.d(this.libraryFragment.tag, "Fetch remote config successfull. apply changes");
            // Activation comes first, so the library load reads the newly fetched values.
            this.libraryFragment.getFirebaseRemoteConfig().activateFetched();
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { LoadLibraryByLocaleCoroutineKt.loadLibraryByLocale(this); return Unit.INSTANCE; });
        } else {
            Log.w(this.libraryFragment.tag, "Cannot fetch remote config");
        }

    }

    RemoteConfigFetchListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
