/*
 * A singleton that turns a Context into ViewModel factories. Each factory method fetches the
 * shared AppDatabase, takes the matching DAO, asks the repository's companion for a repository
 * over it, and wraps that repository in a factory.
 */
package sollatix.com.hertzianpressing.dbutils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.history.data.HistoryRepository;
import sollatix.com.hertzianpressing.history.viewmodel.HistoryListViewModelFactory;
import sollatix.com.hertzianpressing.library.data.LibraryRepository;
import sollatix.com.hertzianpressing.library.viewmodel.LibraryViewModelFactory;

public final class DatabaseProviders {

    private final HistoryRepository historyRepository(Context context) {
        // Any Context works here, because AppDatabase builds the database only on its first
        // request and reuses it afterwards.
        return HistoryRepository.Companion.getOrCreate(AppDatabase.companion.getDatabase(context).historyDao());
    }

    public final HistoryListViewModelFactory historyViewModelFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        HistoryRepository repository = historyRepository(context);
        // A new factory object is created on every call.
        return new HistoryListViewModelFactory(repository);
    }

    private final LibraryRepository libraryRepository(Context context) {
        return LibraryRepository.companion.getInstance(AppDatabase.companion.getDatabase(context).libraryDao());
    }

    public final LibraryViewModelFactory libraryViewModelFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        LibraryRepository repository = libraryRepository(context);
        return new LibraryViewModelFactory(repository);
    }

    private DatabaseProviders() {
    }

    /**
     * The only instance, since the constructor is private.
     */
    public static final DatabaseProviders instance = new DatabaseProviders();
}
