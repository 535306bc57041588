package sollatix.com.hertzianpressing.history.data;

/**
 * Writes a HistoryItem with INSERT OR REPLACE. A row that already has the same _ID is replaced,
 * not duplicated.
 */
class HistoryInsertAdapter extends a.a.b.b.c_2<HistoryItem> {
  final HistoryDaoImpl database;

  // Binds the item's columns to the insert statement
  @Override
  public void a(a.a.b.a.f statement, HistoryItem entity){
    // Bind indexes must follow the column list in the SQL below, from 1 = _ID through 19 = v2.
    statement.a(1, entity.getId());
    statement.a(2, entity.getTimestamp());
    statement.a(3, entity.getType());
    // The two material columns are the only ones with a null check. A null value uses the
    // one-argument call instead of binding a value.
    if (entity.getMaterial1() == null) {
      statement.a(4);
    } else {
      statement.a(4, entity.getMaterial1());
    }
    if (entity.getMaterial2() == null) {
      statement.a(5);
    } else {
      statement.a(5, entity.getMaterial2());
    }
    statement.a(6, entity.getForce());
    statement.a(7, entity.getForceUnit());
    statement.a(8, entity.getRadius1());
    statement.a(9, entity.getRadius1Unit());
    statement.a(10, entity.getRadius2());
    statement.a(11, entity.getRadius2Unit());
    statement.a(12, entity.getLength1());
    statement.a(13, entity.getLength1Unit());
    statement.a(14, entity.getE1());
    statement.a(15, entity.getE1Unit());
    statement.a(16, entity.getE2());
    statement.a(17, entity.getE2Unit());
    statement.a(18, entity.getV1());
    statement.a(19, entity.getV2());
  }

  // SQL of this statement
  @Override
  public String a() {
    // nullif(?, 0) binds NULL for _ID when the item's id is 0. Any other id targets the row with
    // that id.
    return "INSERT OR REPLACE INTO `history`(`_ID`,`timestamp`,`type`,`material_1`,`material_2`,`force`,`force_unit`,`radius_1`,`radius_1_unit`,`radius_2`,`radius_2_unit`,`length_1`,`length_1_unit`,`e1`,`e1_unit`,`e2`,`e2_unit`,`v1`,`v2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  HistoryInsertAdapter( HistoryDaoImpl dao, a.a.b.b.g __db) {
    super(__db);
    this.database = dao;
  }
}
