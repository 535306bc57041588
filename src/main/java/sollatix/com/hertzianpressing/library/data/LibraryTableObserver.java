package sollatix.com.hertzianpressing.library.data;

import java.util.Set;

class LibraryTableObserver extends a.a.b.b.e_2.Observer {
    final LibraryLiveData liveData;

    /**
     * Fires for changes to any table named here.
     */
    LibraryTableObserver(LibraryLiveData libraryLiveData, String table, String... moreTables) {
        super(table, moreTables);
        this.liveData = libraryLiveData;
    }

    // The observed table changed: recompute the live data.
    public void a(Set<String> set) {
        this.liveData.b();
    }
}
