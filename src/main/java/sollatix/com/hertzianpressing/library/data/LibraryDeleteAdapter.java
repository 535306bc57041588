/*
 * Reusable compiled statement that deletes the library row whose _ID and name match slots 1 and 2.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class LibraryDeleteAdapter extends SharedSQLiteStatement {
    final LibraryDaoImpl dao;

    LibraryDeleteAdapter(LibraryDaoImpl libraryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = libraryDaoImpl;
    }

    public String createQuery() {
        return "DELETE FROM library WHERE _ID = ? AND name = ?";
    }
}
