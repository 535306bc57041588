package sollatix.com.hertzianpressing.dbutils;

import a.a.b.a.c_2;
import a.a.b.b.e_2;
import a.a.b.b.i;

import sollatix.com.hertzianpressing.history.data.HistoryDao;
import sollatix.com.hertzianpressing.history.data.HistoryDaoImpl;
import sollatix.com.hertzianpressing.library.data.LibraryDao;
import sollatix.com.hertzianpressing.library.data.LibraryDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
    @Override
    protected c_2 b(a.a.b.b.a_2 configuration) {
        // The first hash must stay identical to the one OpenDelegate writes into
        // room_master_table. The delegate is created with version 1.
        final i _openCallback = new i(configuration, new OpenDelegate(this, 1), "a84a3ee2d6885c306b410b607b0c2bd6", "55b51808fd3382503fdba7628560fec6");
        final c_2.Configuration.Builder builder = c_2.Configuration.a(configuration.b);
        builder.a(configuration.c);
        builder.a(_openCallback);
        final c_2.Configuration _sqliteConfig = builder.a();
        final c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected e_2 c() {
        // Lists the two tables created in OpenDelegate.
        return new e_2(this, "history", "library");
    }

    private volatile HistoryDao _historyDao;

    @Override
    public HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            // Each DAO is built at most once per database object. The volatile field lets later
            // calls skip the lock.
            synchronized(this) {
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
