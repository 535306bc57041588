package sollatix.com.hertzianpressing.history.data;

class HistoryDeleteAllAdapter extends a.a.b.b.k {
  final HistoryDaoImpl database;

  // SQL of this statement
  @Override
  public String a() {
    // There is no WHERE clause, so every history row is removed.
    return "DELETE FROM history";
  }

  HistoryDeleteAllAdapter( HistoryDaoImpl dao, a.a.b.b.g __db) {
    super(__db);
    this.database = dao;
  }
}
