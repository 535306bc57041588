package sollatix.com.hertzianpressing.library.data;

import android.arch.lifecycle.LiveData;

import e.f.b.j;

import java.util.List;

public final class LibraryRepository {
    private final LibraryDao dao;
    private final String tag;
    /**
     * volatile makes a repository set by one thread fully visible to the others.
     */
    private static volatile LibraryRepository instance;
    public static final Companion companion = new Companion(null);

    private LibraryRepository(LibraryDao libraryDao) {
        this.dao = libraryDao;
        this.tag = LibraryRepository.class.getSimpleName();
    }

    public LibraryRepository(LibraryDao libraryDao, e.f.b.g marker) {
        this(libraryDao);
    }

    /**
     * These raw accessors skip the lock and may return null before the first companion call.
     */
    public static final LibraryRepository getInstance() {
        return instance;
    }

    public static final void setInstance(LibraryRepository repository) {
        instance = repository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(e.f.b.g marker) {
            this();
        }

        // Lazily creates the single shared repository (double-checked locking).
        public final LibraryRepository getInstance(LibraryDao libraryDao) {
            j.b(libraryDao, "libraryDao");
            LibraryRepository libraryRepository = LibraryRepository.getInstance();
            if (libraryRepository == null) {
                // The second check under the lock keeps two racing threads from each creating a
                // repository.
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
        j.b(list, "items");
        this.dao.saveItems(list);
    }
}
