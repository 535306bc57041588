/*
 * Connects Room's invalidation tracker to LibraryLiveData: when a watched table changes, it marks
 * the live data stale so the list is computed again.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class LibraryTableObserver extends InvalidationTracker.Observer {
    final LibraryLiveData liveData;

    LibraryTableObserver(LibraryLiveData libraryLiveData, String table, String... moreTables) {
        super(table, moreTables);
        this.liveData = libraryLiveData;
    }

    // The observed table changed: recompute the live data.
    public void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
