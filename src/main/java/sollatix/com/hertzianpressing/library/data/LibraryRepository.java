/*
 * Gives the process one shared access point to library data, forwarding reads and saves to a
 * LibraryDao. The first call to Companion.getInstance fixes which dao is used. Every later call
 * gets that same repository back, whatever dao it passes.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LibraryRepository {
    private final LibraryDao dao;
    private final String tag;
    /**
     * volatile so that a repository published by one thread is seen fully built by threads that
     * read it outside the lock.
     */
    private static volatile LibraryRepository instance;
    public static final Companion companion = new Companion(null);

    private LibraryRepository(LibraryDao libraryDao) {
        this.dao = libraryDao;
        this.tag = LibraryRepository.class.getSimpleName();
    }

    public LibraryRepository(LibraryDao libraryDao, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(libraryDao);
    }

    public static final LibraryRepository getInstance() {
        // Returns null until Companion.getInstance has run once.
        return instance;
    }

    public static final void setInstance(LibraryRepository repository) {
        instance = repository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the single shared repository (double-checked locking).
        public final LibraryRepository getInstance(LibraryDao libraryDao) {
            Intrinsics.checkParameterIsNotNull(libraryDao, "libraryDao");
            // The unlocked read skips the lock once the instance exists. The second read inside
            // the lock stops two racing threads from each creating a repository.
            LibraryRepository libraryRepository = LibraryRepository.getInstance();
            if (libraryRepository == null) {
                synchronized (this) {
                    libraryRepository = LibraryRepository.getInstance();
                    if (libraryRepository == null) {
                        LibraryRepository created = new LibraryRepository(libraryDao, null);
                        libraryRepository = created;
                        LibraryRepository.setInstance(libraryRepository);
                    }
                }
            }
            return libraryRepository;
        }
    }

    public final LiveData<List<LibraryItem>> getAllItems() {
        return this.dao.getAllItems();
    }

    public final void saveItems(List<LibraryItem> list) {
        // A null list is rejected before it reaches the dao; an empty list passes through.
        Intrinsics.checkParameterIsNotNull(list, "items");
        this.dao.saveItems(list);
    }
}
