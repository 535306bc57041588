/*
 * The concrete Room database for the history and library tables. It builds the SQLite open helper
 * around OpenDelegate, names the tables the invalidation tracker watches, empties both tables on
 * request, and lazily creates one DAO of each kind per database instance. OpenDelegate calls back
 * through the package-private accessors to install the open connection and start the tracker.
 */
package sollatix.com.hertzianpressing.dbutils;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.List;

import sollatix.com.hertzianpressing.history.data.HistoryDao;
import sollatix.com.hertzianpressing.history.data.HistoryDaoImpl;
import sollatix.com.hertzianpressing.library.data.LibraryDao;
import sollatix.com.hertzianpressing.library.data.LibraryDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The stored schema identity that OpenDelegate writes to room_master_table is checked
        // against these hashes on open. A mismatch means the file does not match this schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenDelegate(this, 1), "a84a3ee2d6885c306b410b607b0c2bd6", "55b51808fd3382503fdba7628560fec6");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of queries on either table are notified when writes touch that table.
        return new InvalidationTracker(this, "history", "library");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `library`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs after the transaction ends, even when a delete failed. The checkpoint
            // flushes the write-ahead log, and VACUUM is skipped while an outer transaction is
            // open because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // OpenDelegate reaches RoomDatabase's protected members through these.
    List<RoomDatabase.Callback> callbacks() { return mCallbacks; }

    void setDatabase(SupportSQLiteDatabase db) { mDatabase = db; }

    void initInvalidationTracker(SupportSQLiteDatabase db) { internalInitInvalidationTracker(db); }

    private volatile HistoryDao _historyDao;

    @Override
    public HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                // The field is rechecked under the lock so concurrent first calls share one DAO,
                // and the volatile field lets later calls skip the lock.
                if(_historyDao == null) {
                    _historyDao = new HistoryDaoImpl(this);
                }
                return _historyDao;
            }
        }
    }

    private volatile LibraryDao _libraryDao;

    @Override
    public LibraryDao libraryDao() {
        if (_libraryDao != null) {
            return _libraryDao;
        } else {
            synchronized(this) {
                if(_libraryDao == null) {
                    _libraryDao = new LibraryDaoImpl(this);
                }
                return _libraryDao;
            }
        }
    }
}
