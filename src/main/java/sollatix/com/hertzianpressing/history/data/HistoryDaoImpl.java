/*
 * Reads and writes rows of the history table as HistoryItem objects through a RoomDatabase. The
 * constructor builds one helper per write operation, each bound to this DAO and the same database.
 * Each write method runs its helper inside a begin, mark-successful, end transaction, so an
 * exception rolls the change back. findById runs a one-argument query and copies the first
 * matching row, column by column, into a new HistoryItem. The two list methods differ only in sort
 * direction on timestamp, and they hand their query to a LiveData wrapper instead of running it.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.List;

public class HistoryDaoImpl implements HistoryDao {
  /**
   * Package-private; every transaction and query in this class goes through this one database.
   */
  final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfHistoryItem;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHistoryItem;
  /**
   * Reusable compiled statements; each use pairs acquire with release, which deleteById and
   * deleteAll do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryItem = new HistoryInsertAdapter(this, __db);
    this.__deletionAdapterOfHistoryItem = new HistoryUpdateAdapter(this, __db);
    this.__preparedStmtOfDeleteById = new HistoryDeleteAdapter(this, __db);
    this.__preparedStmtOfDeleteAll = new HistoryDeleteAllAdapter(this, __db);
  }

  @Override
  public void insert(HistoryItem item) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public int deleteById(long id) {
    // The statement is taken before the transaction opens and handed back only after it ends, so
    // it is released even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // SQLite parameters are 1-based, so the single id placeholder is index 1.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The count of removed rows is 0 when no row has this id; it is passed back to the caller
      // unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count is discarded, and an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public HistoryItem findById(long id) {
    final String _sql = "SELECT * FROM history WHERE _ID = ?";
    // Borrows a pooled query sized for one bound argument; release in the finally block returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved by name before checking for a row, so a missing column throws
      // even when no row matches.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_ID");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMaterial1 = _cursor.getColumnIndexOrThrow("material_1");
      final int _cursorIndexOfMaterial2 = _cursor.getColumnIndexOrThrow("material_2");
      final int _cursorIndexOfForce = _cursor.getColumnIndexOrThrow("force");
      final int _cursorIndexOfForceUnit = _cursor.getColumnIndexOrThrow("force_unit");
      final int _cursorIndexOfRadius1 = _cursor.getColumnIndexOrThrow("radius_1");
      final int _cursorIndexOfRadius1Unit = _cursor.getColumnIndexOrThrow("radius_1_unit");
      final int _cursorIndexOfRadius2 = _cursor.getColumnIndexOrThrow("radius_2");
      final int _cursorIndexOfRadius2Unit = _cursor.getColumnIndexOrThrow("radius_2_unit");
      final int _cursorIndexOfLength1 = _cursor.getColumnIndexOrThrow("length_1");
      final int _cursorIndexOfLength1Unit = _cursor.getColumnIndexOrThrow("length_1_unit");
      final int _cursorIndexOfE1 = _cursor.getColumnIndexOrThrow("e1");
      final int _cursorIndexOfE1Unit = _cursor.getColumnIndexOrThrow("e1_unit");
      final int _cursorIndexOfE2 = _cursor.getColumnIndexOrThrow("e2");
      final int _cursorIndexOfE2Unit = _cursor.getColumnIndexOrThrow("e2_unit");
      final int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow("v1");
      final int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow("v2");
      final HistoryItem _result;
      // Only the first row is read; an empty cursor makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        // The no-arg constructor stamps the current time, which setTimestamp below replaces with
        // the stored value.
        _result = new HistoryItem();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setMaterial1(_cursor.getString(_cursorIndexOfMaterial1));
        _result.setMaterial2(_cursor.getString(_cursorIndexOfMaterial2));
        _result.setForce(_cursor.getDouble(_cursorIndexOfForce));
        _result.setForceUnit(_cursor.getInt(_cursorIndexOfForceUnit));
        _result.setRadius1(_cursor.getDouble(_cursorIndexOfRadius1));
        _result.setRadius1Unit(_cursor.getInt(_cursorIndexOfRadius1Unit));
        _result.setRadius2(_cursor.getDouble(_cursorIndexOfRadius2));
        _result.setRadius2Unit(_cursor.getInt(_cursorIndexOfRadius2Unit));
        _result.setLength1(_cursor.getDouble(_cursorIndexOfLength1));
        _result.setLength1Unit(_cursor.getInt(_cursorIndexOfLength1Unit));
        _result.setE1(_cursor.getDouble(_cursorIndexOfE1));
        _result.setE1Unit(_cursor.getInt(_cursorIndexOfE1Unit));
        _result.setE2(_cursor.getDouble(_cursorIndexOfE2));
        _result.setE2Unit(_cursor.getInt(_cursorIndexOfE2Unit));
        _result.setV1(_cursor.getDouble(_cursorIndexOfV1));
        _result.setV2(_cursor.getDouble(_cursorIndexOfV2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including exceptions from getColumnIndexOrThrow, so both the cursor
      // and the pooled query are freed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HistoryItem>> getAllLive() {
    final String _sql = "SELECT * FROM history ORDER BY timestamp ASC";
    // There are no arguments to bind; the query is not executed here but passed to the wrapper
    // that supplies the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new HistoryLiveData(HistoryDaoImpl.this, _statement).getLiveData();
  }

  @Override
  public LiveData<List<HistoryItem>> getAllLiveOrdered() {
    // Same query as getAllLive but newest first, and wrapped by a different class.
    final String _sql = "SELECT * FROM history ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new HistoryQueryLiveData(HistoryDaoImpl.this, _statement).getLiveData();
  }
}
