package sollatix.com.hertzianpressing.library;

import android.util.Log;

import e.f.b.j;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

/**
 * The true branch calls b() on the remote config and only then starts the locale-based library
 * load.
 */
final class RemoteConfigFetchListener<TResult> implements b.b.a.a.e.c_2<Void> {

    final LibraryFragment libraryFragment;

    @Override
    public final void a(b.b.a.a.e.g<Void> task) {
        j.b(task, "task");
        if (task.b()) {
            Log.d(LibraryFragment.getTag(this.libraryFragment), "Fetch remote config successfull. apply changes");
            LibraryFragment.getRemoteConfig(this.libraryFragment).b();
            BuildersKt.a(GlobalScope.INSTANCE, null, null, new LoadLibraryByLocaleCoroutine(this, null), 3, null);
        } else {
            // On this branch nothing is applied or reloaded; only a warning is logged.
            Log.w(LibraryFragment.getTag(this.libraryFragment), "Cannot fetch remote config");
        }

    }

    RemoteConfigFetchListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
