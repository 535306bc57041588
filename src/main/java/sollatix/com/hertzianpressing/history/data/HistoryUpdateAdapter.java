package sollatix.com.hertzianpressing.history.data;

class HistoryUpdateAdapter extends a.a.b.b.b_2<HistoryItem> {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String a() {
    // There are twenty placeholders: the nineteen column values, then the _ID of the row to
    // change. OR REPLACE removes any other row the update would clash with on a unique key.
    return "UPDATE OR REPLACE `history` SET `_ID` = ?,`timestamp` = ?,`type` = ?,`material_1` = ?,`material_2` = ?,`force` = ?,`force_unit` = ?,`radius_1` = ?,`radius_1_unit` = ?,`radius_2` = ?,`radius_2_unit` = ?,`length_1` = ?,`length_1_unit` = ?,`e1` = ?,`e1_unit` = ?,`e2` = ?,`e2_unit` = ?,`v1` = ?,`v2` = ? WHERE `_ID` = ?";
  }

  HistoryUpdateAdapter( HistoryDaoImpl dao, a.a.b.b.g __db) {
    super(__db);
    this.database = dao;
  }
}
