/*
 * Reusable SQL statement that deletes one history row by _ID; the caller binds the id to its
 * single placeholder before executing.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class HistoryDeleteAdapter extends SharedSQLiteStatement {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String createQuery() {
    // The lone ? is parameter index 1.
    return "DELETE FROM history WHERE _ID = ?";
  }

  HistoryDeleteAdapter( HistoryDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.database = dao;
  }
}
