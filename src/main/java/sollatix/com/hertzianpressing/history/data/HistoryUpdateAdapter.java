/*
 * Update statement for HistoryItem rows that reuses HistoryInsertAdapter's binding for the
 * nineteen SET values and then binds the id for the WHERE clause.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryItem> {
  final HistoryDaoImpl database;
  /**
   * Only its bind method is used here, so the SET order in this SQL must match the insert's column
   * order.
   */
  private final HistoryInsertAdapter columns;

  // SQL of this statement
  @Override
  public String createQuery() {
    // The SET and WHERE ids both come from the item's id, so the row keeps its key; OR REPLACE
    // removes any other row the new values would clash with.
    return "UPDATE OR REPLACE `history` SET `_ID` = ?,`timestamp` = ?,`type` = ?,`material_1` = ?,`material_2` = ?,`force` = ?,`force_unit` = ?,`radius_1` = ?,`radius_1_unit` = ?,`radius_2` = ?,`radius_2_unit` = ?,`length_1` = ?,`length_1_unit` = ?,`e1` = ?,`e1_unit` = ?,`e2` = ?,`e2_unit` = ?,`v1` = ?,`v2` = ? WHERE `_ID` = ?";
  }

  // Binds the nineteen columns as the insert does, then the _ID of the WHERE clause
  @Override
  public void bind(SupportSQLiteStatement statement, HistoryItem entity){
    columns.bind(statement, entity);
    statement.bindLong(20, entity.getId());
  }

  HistoryUpdateAdapter( HistoryDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.database = dao;
    this.columns = new HistoryInsertAdapter(dao, __db);
  }
}
