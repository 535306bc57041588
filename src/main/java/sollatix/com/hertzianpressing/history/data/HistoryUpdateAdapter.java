package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryItem> {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String createQuery() {
    // There are twenty placeholders: the nineteen column values, then the _ID of the row to
    // change. OR REPLACE removes any other row the update would clash with on a unique key.
    return "UPDATE OR REPLACE `history` SET `_ID` = ?,`timestamp` = ?,`type` = ?,`material_1` = ?,`material_2` = ?,`force` = ?,`force_unit` = ?,`radius_1` = ?,`radius_1_unit` = ?,`radius_2` = ?,`radius_2_unit` = ?,`length_1` = ?,`length_1_unit` = ?,`e1` = ?,`e1_unit` = ?,`e2` = ?,`e2_unit` = ?,`v1` = ?,`v2` = ? WHERE `_ID` = ?";
  }

  // Binds the item's columns in the order of the statement, then its _ID for the WHERE clause
  @Override
  public void bind(SupportSQLiteStatement statement, HistoryItem entity){
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getTimestamp());
    statement.bindLong(3, entity.getType());
    if (entity.getMaterial1() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMaterial1());
    }
    if (entity.getMaterial2() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMaterial2());
    }
    statement.bindDouble(6, entity.getForce());
    statement.bindLong(7, entity.getForceUnit());
    statement.bindDouble(8, entity.getRadius1());
    statement.bindLong(9, entity.getRadius1Unit());
    statement.bindDouble(10, entity.getRadius2());
    statement.bindLong(11, entity.getRadius2Unit());
    statement.bindDouble(12, entity.getLength1());
    statement.bindLong(13, entity.getLength1Unit());
    statement.bindDouble(14, entity.getE1());
    statement.bindLong(15, entity.getE1Unit());
    statement.bindDouble(16, entity.getE2());
    statement.bindLong(17, entity.getE2Unit());
    statement.bindDouble(18, entity.getV1());
    statement.bindDouble(19, entity.getV2());
    statement.bindLong(20, entity.getId());
  }

  HistoryUpdateAdapter( HistoryDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.database = dao;
  }
}
