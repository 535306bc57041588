/*
 * Binds a LibraryItem to an update statement that rewrites every column of the row selected by
 * _ID. It reuses the insert adapter's bindings for the new values.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class LibraryUpdateAdapter extends EntityDeletionOrUpdateAdapter<LibraryItem> {
    final LibraryDaoImpl dao;
    private final LibraryInsertionAdapter columns;

    LibraryUpdateAdapter(LibraryDaoImpl libraryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = libraryDaoImpl;
        // This reuse works only because both statements list the six columns in the same order, so
        // changing one column list means changing the other.
        this.columns = new LibraryInsertionAdapter(libraryDaoImpl, database);
    }

    public String createQuery() {
        // OR REPLACE lets the update overwrite a row it would collide with on a uniqueness
        // constraint, instead of aborting.
        return "UPDATE OR REPLACE `library` SET `_ID` = ?,`name` = ?,`elastic` = ?,`elastic_unit` = ?,`poisson` = ?,`custom` = ? WHERE `_ID` = ?";
    }

    /**
     * Slots 1 to 6 are bound as the insert binds them; slot 7 selects the row by its _ID.
     */
    public void bind(SupportSQLiteStatement statement, LibraryItem item) {
        columns.bind(statement, item);
        if (item.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.getId());
        }
    }
}
