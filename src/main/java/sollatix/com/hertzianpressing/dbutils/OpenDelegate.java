package sollatix.com.hertzianpressing.dbutils;

import a.a.b.a.b_2;
import a.a.b.b.b.a_2;
import a.a.b.b.g;
import a.a.b.b.i;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the history and library tables. The column lists in b and e must
 * agree, or e throws on open.
 */
class OpenDelegate extends i.Delegate {
    final AppDatabase_Impl database;

    OpenDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void b(b_2 db) {
        // Every column is NOT NULL. The history _ID is an autoincrementing integer, while the
        // library _ID is text.
        db.c("CREATE TABLE IF NOT EXISTS `history` (`_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `material_1` TEXT NOT NULL, `material_2` TEXT NOT NULL, `force` REAL NOT NULL, `force_unit` INTEGER NOT NULL, `radius_1` REAL NOT NULL, `radius_1_unit` INTEGER NOT NULL, `radius_2` REAL NOT NULL, `radius_2_unit` INTEGER NOT NULL, `length_1` REAL NOT NULL, `length_1_unit` INTEGER NOT NULL, `e1` REAL NOT NULL, `e1_unit` INTEGER NOT NULL, `e2` REAL NOT NULL, `e2_unit` INTEGER NOT NULL, `v1` REAL NOT NULL, `v2` REAL NOT NULL)");
        db.c("CREATE TABLE IF NOT EXISTS `library` (`_ID` TEXT NOT NULL, `name` TEXT NOT NULL, `elastic` REAL NOT NULL, `elastic_unit` INTEGER NOT NULL, `poisson` REAL NOT NULL, `custom` INTEGER NOT NULL, PRIMARY KEY(`_ID`))");
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first hash string passed in AppDatabase_Impl.b.
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a84a3ee2d6885c306b410b607b0c2bd6\")");
    }

    @Override
    public void a(b_2 db) {
        // Drops both tables, and all stored rows with them.
        db.c("DROP TABLE IF EXISTS `history`");
        db.c("DROP TABLE IF EXISTS `library`");
    }

    @Override
    protected void d(b_2 db) {
        if (database.f_3 != null) {
            for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
                ((g.Callback) database.f_3.get(_i)).a(db);
            }
        }
    }

    @Override
    public void c(b_2 db) {
        // a_3 is set before database.a(db) and the callbacks run, so anything they reach through
        // the database sees this connection.
        database.a_3 = db;
        database.a(db);
        if (database.f_3 != null) {
            for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
                ((g.Callback) database.f_3.get(_i)).b(db);
            }
        }
    }

    @Override
    protected void e(b_2 db) {
        // The capacity matches the 19 history columns, and later the 6 library columns.
        final HashMap<String, a_2.Column> _columnsHistory = new HashMap<String, a_2.Column>(19);
        // _ID is the only column given 1 in the last argument, matching its PRIMARY KEY in b.
        _columnsHistory.put("_ID", new a_2.Column("_ID", "INTEGER", true, 1));
        _columnsHistory.put("timestamp", new a_2.Column("timestamp", "INTEGER", true, 0));
        _columnsHistory.put("type", new a_2.Column("type", "INTEGER", true, 0));
        _columnsHistory.put("material_1", new a_2.Column("material_1", "TEXT", true, 0));
        _columnsHistory.put("material_2", new a_2.Column("material_2", "TEXT", true, 0));
        _columnsHistory.put("force", new a_2.Column("force", "REAL", true, 0));
        _columnsHistory.put("force_unit", new a_2.Column("force_unit", "INTEGER", true, 0));
        _columnsHistory.put("radius_1", new a_2.Column("radius_1", "REAL", true, 0));
        _columnsHistory.put("radius_1_unit", new a_2.Column("radius_1_unit", "INTEGER", true, 0));
        _columnsHistory.put("radius_2", new a_2.Column("radius_2", "REAL", true, 0));
        _columnsHistory.put("radius_2_unit", new a_2.Column("radius_2_unit", "INTEGER", true, 0));
        _columnsHistory.put("length_1", new a_2.Column("length_1", "REAL", true, 0));
        _columnsHistory.put("length_1_unit", new a_2.Column("length_1_unit", "INTEGER", true, 0));
        _columnsHistory.put("e1", new a_2.Column("e1", "REAL", true, 0));
        _columnsHistory.put("e1_unit", new a_2.Column("e1_unit", "INTEGER", true, 0));
        _columnsHistory.put("e2", new a_2.Column("e2", "REAL", true, 0));
        _columnsHistory.put("e2_unit", new a_2.Column("e2_unit", "INTEGER", true, 0));
        _columnsHistory.put("v1", new a_2.Column("v1", "REAL", true, 0));
        _columnsHistory.put("v2", new a_2.Column("v2", "REAL", true, 0));
        final HashSet<a_2.ForeignKey> _foreignKeysHistory = new HashSet<a_2.ForeignKey>(0);
        final HashSet<a_2.Index> _indicesHistory = new HashSet<a_2.Index>(0);
        final a_2 _infoHistory = new a_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final a_2 _existingHistory = a_2.a(db, "history");
        // Any difference in name, type, nullability or key between the expected columns and the
        // stored table throws, which stops the database from opening.
        if (!_infoHistory.equals(_existingHistory)) {
            throw new IllegalStateException("Migration didn't properly handle history(sollatix.com.hertzianpressing.history.model.HistoryItem).\n"
                    + " Expected:\n" + _infoHistory + "\n"
                    + " Found:\n" + _existingHistory);
        }
        final HashMap<String, a_2.Column> _columnsLibrary = new HashMap<String, a_2.Column>(6);
        _columnsLibrary.put("_ID", new a_2.Column("_ID", "TEXT", true, 1));
        _columnsLibrary.put("name", new a_2.Column("name", "TEXT", true, 0));
        _columnsLibrary.put("elastic", new a_2.Column("elastic", "REAL", true, 0));
        _columnsLibrary.put("elastic_unit", new a_2.Column("elastic_unit", "INTEGER", true, 0));
        _columnsLibrary.put("poisson", new a_2.Column("poisson", "REAL", true, 0));
        _columnsLibrary.put("custom", new a_2.Column("custom", "INTEGER", true, 0));
        final HashSet<a_2.ForeignKey> _foreignKeysLibrary = new HashSet<a_2.ForeignKey>(0);
        final HashSet<a_2.Index> _indicesLibrary = new HashSet<a_2.Index>(0);
        final a_2 _infoLibrary = new a_2("library", _columnsLibrary, _foreignKeysLibrary, _indicesLibrary);
        final a_2 _existingLibrary = a_2.a(db, "library");
        if (!_infoLibrary.equals(_existingLibrary)) {
            throw new IllegalStateException("Migration didn't properly handle library(sollatix.com.hertzianpressing.library.model.LibraryItem).\n"
                    + " Expected:\n" + _infoLibrary + "\n"
                    + " Found:\n" + _existingLibrary);
        }
    }
}
