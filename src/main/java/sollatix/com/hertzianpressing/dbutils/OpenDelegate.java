/*
 * Room open-helper hooks for version 1 of the schema. They create or drop the history and library
 * tables, record the schema identity, and forward create and open events to the callbacks
 * registered on AppDatabase_Impl. On open, the connection is first handed to the database object
 * and its invalidation tracker is started. validateMigration compares the tables on disk, column
 * by column, with the expected layout.
 */
package sollatix.com.hertzianpressing.dbutils;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class OpenDelegate extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    OpenDelegate(AppDatabase_Impl database, int version) {
        // This is the schema version Room compares with the version stored in the file when
        // deciding whether to create the tables or migrate them.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Most inputs pair a REAL value with an INTEGER unit column, while v1 and v2 have no unit
        // column. AUTOINCREMENT keeps _ID values from being reused after deletes. Names and types
        // here must match validateMigration below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `material_1` TEXT NOT NULL, `material_2` TEXT NOT NULL, `force` REAL NOT NULL, `force_unit` INTEGER NOT NULL, `radius_1` REAL NOT NULL, `radius_1_unit` INTEGER NOT NULL, `radius_2` REAL NOT NULL, `radius_2_unit` INTEGER NOT NULL, `length_1` REAL NOT NULL, `length_1_unit` INTEGER NOT NULL, `e1` REAL NOT NULL, `e1_unit` INTEGER NOT NULL, `e2` REAL NOT NULL, `e2_unit` INTEGER NOT NULL, `v1` REAL NOT NULL, `v2` REAL NOT NULL)");
        // Here _ID is TEXT and is supplied by the inserting code, not assigned by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`_ID` TEXT NOT NULL, `name` TEXT NOT NULL, `elastic` REAL NOT NULL, `elastic_unit` INTEGER NOT NULL, `poisson` REAL NOT NULL, `custom` INTEGER NOT NULL, PRIMARY KEY(`_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It must equal the first hash passed to RoomOpenHelper in
        // AppDatabase_Impl, or the next open treats the schema as mismatched.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a84a3ee2d6885c306b410b607b0c2bd6\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays and is overwritten later
        // by INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `library`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // A null callback list is tolerated and simply skipped.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // These two steps come before the callbacks, so any query a callback runs already sees the
        // open connection and a live tracker.
        database.setDatabase(db);
        database.initInvalidationTracker(db);
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(db);
            }
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(19);
        // The arguments are name, SQL type, NOT NULL and primary-key position. A position of 1
        // makes _ID the sole key column, and 0 leaves a column out of the key.
        _columnsHistory.put("_ID", new TableInfo.Column("_ID", "INTEGER", true, 1));
        _columnsHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsHistory.put("material_1", new TableInfo.Column("material_1", "TEXT", true, 0));
        _columnsHistory.put("material_2", new TableInfo.Column("material_2", "TEXT", true, 0));
        _columnsHistory.put("force", new TableInfo.Column("force", "REAL", true, 0));
        _columnsHistory.put("force_unit", new TableInfo.Column("force_unit", "INTEGER", true, 0));
        _columnsHistory.put("radius_1", new TableInfo.Column("radius_1", "REAL", true, 0));
        _columnsHistory.put("radius_1_unit", new TableInfo.Column("radius_1_unit", "INTEGER", true, 0));
        _columnsHistory.put("radius_2", new TableInfo.Column("radius_2", "REAL", true, 0));
        _columnsHistory.put("radius_2_unit", new TableInfo.Column("radius_2_unit", "INTEGER", true, 0));
        _columnsHistory.put("length_1", new TableInfo.Column("length_1", "REAL", true, 0));
        _columnsHistory.put("length_1_unit", new TableInfo.Column("length_1_unit", "INTEGER", true, 0));
        _columnsHistory.put("e1", new TableInfo.Column("e1", "REAL", true, 0));
        _columnsHistory.put("e1_unit", new TableInfo.Column("e1_unit", "INTEGER", true, 0));
        _columnsHistory.put("e2", new TableInfo.Column("e2", "REAL", true, 0));
        _columnsHistory.put("e2_unit", new TableInfo.Column("e2_unit", "INTEGER", true, 0));
        _columnsHistory.put("v1", new TableInfo.Column("v1", "REAL", true, 0));
        _columnsHistory.put("v2", new TableInfo.Column("v2", "REAL", true, 0));
        // No foreign keys or indices are expected, so an index added on disk makes the comparison
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        // A difference in any column's type, nullability or key position, or an extra or missing
        // column, throws here. That aborts the open, with both table descriptions in the message.
        if (!_infoHistory.equals(_existingHistory)) {
            throw new IllegalStateException("Migration didn't properly handle history(sollatix.com.hertzianpressing.history.model.HistoryItem).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsLibrary = new HashMap<String, TableInfo.Column>(6);
        // The TEXT _ID is likewise key position 1, matching the PRIMARY KEY clause in
        // createAllTables.
        _columnsLibrary.put("_ID", new TableInfo.Column("_ID", "TEXT", true, 1));
        _columnsLibrary.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsLibrary.put("elastic", new TableInfo.Column("elastic", "REAL", true, 0));
        _columnsLibrary.put("elastic_unit", new TableInfo.Column("elastic_unit", "INTEGER", true, 0));
        _columnsLibrary.put("poisson", new TableInfo.Column("poisson", "REAL", true, 0));
        _columnsLibrary.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLibrary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLibrary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLibrary = new TableInfo("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
        final TableInfo _existingLibrary = TableInfo.read(db, "library");
        if (!_infoLibrary.equals(_existingLibrary)) {
            throw new IllegalStateException("Migration didn't properly handle library(sollatix.com.hertzianpressing.library.model.LibraryItem).\n"
                    + " Expected:\n" + _infoLibrary + "\n"
                    + " Found:\n" + _existingLibrary);
        }
    }
}
