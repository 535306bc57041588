/*
 * Reusable SQL statement that removes every row of the history table; it has no placeholders, so
 * nothing needs binding before execution.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class HistoryDeleteAllAdapter extends SharedSQLiteStatement {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String createQuery() {
    return "DELETE FROM history";
  }

  HistoryDeleteAllAdapter( HistoryDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.database = dao;
  }
}
