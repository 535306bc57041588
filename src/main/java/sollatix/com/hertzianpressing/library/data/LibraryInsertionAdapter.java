/*
 * Turns each LibraryItem into a row of the library table by binding its six fields, in column
 * order, to the slots of an insert-or-replace statement.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class LibraryInsertionAdapter extends EntityInsertionAdapter<LibraryItem> {
    final LibraryDaoImpl dao;

    LibraryInsertionAdapter(LibraryDaoImpl libraryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict replace the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `library`(`_ID`,`name`,`elastic`,`elastic_unit`,`poisson`,`custom`) VALUES (?,?,?,?,?,?)";
    }

    public void bind(SupportSQLiteStatement statement, LibraryItem libraryItem) {
        LibraryItem item = libraryItem;
        if (item.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.getId());
        }
        if (item.getMaterial() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.getMaterial());
        }
        statement.bindDouble(3, item.getElastic());
        statement.bindLong(4, (long) item.getElasticUnit());
        statement.bindDouble(5, item.getPoisson());
        // SQLite has no boolean type, so custom is stored as 1 or 0; LibraryLiveData reads any
        // nonzero value back as true.
        statement.bindLong(6, item.isCustom() ? 1 : 0);
    }
}
