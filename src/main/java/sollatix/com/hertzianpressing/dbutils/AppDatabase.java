/*
 * Keeps one process-wide Room database over the history and library tables. It is built on the
 * first getDatabase call and reused afterwards, and the DAO accessors are implemented by the
 * concrete subclass that Room builds.
 */
package sollatix.com.hertzianpressing.dbutils;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.history.data.HistoryDao;
import sollatix.com.hertzianpressing.library.data.LibraryDao;

public abstract class AppDatabase extends RoomDatabase {

    public static final Companion companion = new Companion(null);

    public abstract HistoryDao historyDao();

    public abstract LibraryDao libraryDao();

    public static final class Companion {

        public final AppDatabase getDatabase(Context context) {
            // Throws at once on a null context instead of failing later inside Room.
            Intrinsics.checkParameterIsNotNull(context, "context");
            AppDatabase instance = AppDatabase.instance;

            // Double-checked locking: the unlocked read of the volatile field is the fast path.
            // The second read under the lock stops two threads that both passed the first check
            // from each building a database.
            if (instance == null) {
                synchronized (this) {
                    instance = AppDatabase.instance;
                    if (instance == null) {
                        instance = AppDatabase.companion.buildDatabase(context);
                        AppDatabase.instance = instance;
                    }
                }
            }
            return instance;
        }

        private final AppDatabase buildDatabase(Context context) {
            // The string is the database file name; renaming it opens a new, empty file.
            RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "hertzsche-pressung-db").build();
            Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con…a, DATABASE_NAME).build()");
            return (AppDatabase) database;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private static volatile AppDatabase instance;
}
