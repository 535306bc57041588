package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class LibraryUpdateAdapter extends EntityDeletionOrUpdateAdapter<LibraryItem> {
    final LibraryDaoImpl dao;

    LibraryUpdateAdapter(LibraryDaoImpl libraryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    /**
     * Seven placeholders: the first six set the columns and the last selects the row by its
     * current _ID.
     */
    public String createQuery() {
        return "UPDATE OR REPLACE `library` SET `_ID` = ?,`name` = ?,`elastic` = ?,`elastic_unit` = ?,`poisson` = ?,`custom` = ? WHERE `_ID` = ?";
    }

    public void bind(SupportSQLiteStatement statement, LibraryItem item) {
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
        statement.bindLong(6, item.isCustom() ? 1 : 0);
        if (item.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.getId());
        }
    }
}
