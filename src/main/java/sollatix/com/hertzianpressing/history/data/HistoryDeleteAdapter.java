package sollatix.com.hertzianpressing.history.data;

class HistoryDeleteAdapter extends a.a.b.b.k {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String a() {
    // One placeholder: the _ID of the row to remove.
    return "DELETE FROM history WHERE _ID = ?";
  }

  HistoryDeleteAdapter( HistoryDaoImpl dao, a.a.b.b.g __db) {
    super(__db);
    this.database = dao;
  }
}
