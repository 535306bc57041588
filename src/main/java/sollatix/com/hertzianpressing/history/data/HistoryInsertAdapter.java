/*
 * Insert statement for HistoryItem rows: bind copies the item's nineteen fields into the
 * placeholders in column order, and createQuery supplies SQL that replaces any clashing row.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryItem> {
  final HistoryDaoImpl database;

  // Binds the item's columns to the insert statement
  @Override
  public void bind(SupportSQLiteStatement statement, HistoryItem entity){
    // Indices follow the column list in createQuery one to one; adding a column means shifting
    // every later index here, and HistoryUpdateAdapter reuses this binding for its SET clause.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getTimestamp());
    statement.bindLong(3, entity.getType());
    // Null materials are stored as SQL NULL through bindNull; the numeric fields are primitives
    // and are bound directly.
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
  }

  // SQL of this statement
  @Override
  public String createQuery() {
    // nullif(?, 0) passes NULL to _ID when the item's id is 0, so id 0 becomes NULL while id 7
    // stays 7; with OR REPLACE, a row that clashes with the new one is removed first.
    return "INSERT OR REPLACE INTO `history`(`_ID`,`timestamp`,`type`,`material_1`,`material_2`,`force`,`force_unit`,`radius_1`,`radius_1_unit`,`radius_2`,`radius_2_unit`,`length_1`,`length_1_unit`,`e1`,`e1_unit`,`e2`,`e2_unit`,`v1`,`v2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  HistoryInsertAdapter( HistoryDaoImpl dao, RoomDatabase __db) {
    super(__db);
    this.database = dao;
  }
}
