/*
 * Observable list of every row returned by a stored history query, recomputed by
 * ComputableLiveData on a background executor. The first compute registers a HistoryTableObserver
 * on the history table; its onInvalidated calls invalidate, which schedules another compute, so
 * each change to the table yields a fresh list. Each row is copied column by column into a new
 * HistoryItem, and the query is released when this object is finalized.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

class HistoryLiveData extends ComputableLiveData<List<HistoryItem>> {
  /**
   * Created lazily in compute and kept here because the tracker holds it only weakly; this field
   * keeps it alive as long as the live data lives.
   */
  private InvalidationTracker.Observer observer;
  /**
   * Reused by every compute and released only in finalize.
   */
  final RoomSQLiteQuery query;
  final HistoryDaoImpl database;

  // Reads all rows of the query; registers for table changes on the first run
  @Override
  protected List<HistoryItem> compute() {
    // Registration waits for the first compute, so a live data that is never observed never
    // registers.
    if(this.observer == null) {
      this.observer = new HistoryTableObserver(this, "history");
      this.database.__db.getInvalidationTracker().addWeakObserver(this.observer);
    }

    // The cursor is opened before the try, so a failing query throws with no cursor to close; once
    // it is open, finally closes it even when a column lookup throws.
    Cursor _cursor = this.database.__db.query(this.query);

    List<HistoryItem> items;
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the query
      // must select all nineteen columns under these exact names.
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_ID");
      int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      int _cursorIndexOfMaterial1 = _cursor.getColumnIndexOrThrow("material_1");
      int _cursorIndexOfMaterial2 = _cursor.getColumnIndexOrThrow("material_2");
      int _cursorIndexOfForce = _cursor.getColumnIndexOrThrow("force");
      int _cursorIndexOfForceUnit = _cursor.getColumnIndexOrThrow("force_unit");
      int _cursorIndexOfRadius1 = _cursor.getColumnIndexOrThrow("radius_1");
      int _cursorIndexOfR1Unit = _cursor.getColumnIndexOrThrow("radius_1_unit");
      int _cursorIndexOfRadius2 = _cursor.getColumnIndexOrThrow("radius_2");
      int _cursorIndexOfR2Unit = _cursor.getColumnIndexOrThrow("radius_2_unit");
      int _cursorIndexOfLength1 = _cursor.getColumnIndexOrThrow("length_1");
      int _cursorIndexOfL1Unit = _cursor.getColumnIndexOrThrow("length_1_unit");
      int _cursorIndexOfE1 = _cursor.getColumnIndexOrThrow("e1");
      int _cursorIndexOfE1Unit = _cursor.getColumnIndexOrThrow("e1_unit");
      int _cursorIndexOfE2 = _cursor.getColumnIndexOrThrow("e2");
      int _cursorIndexOfE2Unit = _cursor.getColumnIndexOrThrow("e2_unit");
      int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow("v1");
      int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow("v2");
      // Sized to the row count up front; a query with no rows returns an empty list, not null.
      List<HistoryItem> _result = new ArrayList<>(_cursor.getCount());

      // moveToNext starts before the first row, so each iteration reads exactly one row and the
      // loop ends after the last.
      while(_cursor.moveToNext()) {
        HistoryItem _item = new HistoryItem();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setMaterial1(_cursor.getString(_cursorIndexOfMaterial1));
        _item.setMaterial2(_cursor.getString(_cursorIndexOfMaterial2));
        _item.setForce(_cursor.getDouble(_cursorIndexOfForce));
        _item.setForceUnit(_cursor.getInt(_cursorIndexOfForceUnit));
        _item.setRadius1(_cursor.getDouble(_cursorIndexOfRadius1));
        _item.setRadius1Unit(_cursor.getInt(_cursorIndexOfR1Unit));
        _item.setRadius2(_cursor.getDouble(_cursorIndexOfRadius2));
        _item.setRadius2Unit(_cursor.getInt(_cursorIndexOfR2Unit));
        _item.setLength1(_cursor.getDouble(_cursorIndexOfLength1));
        _item.setLength1Unit(_cursor.getInt(_cursorIndexOfL1Unit));
        _item.setE1(_cursor.getDouble(_cursorIndexOfE1));
        _item.setE1Unit(_cursor.getInt(_cursorIndexOfE1Unit));
        _item.setE2(_cursor.getDouble(_cursorIndexOfE2));
        _item.setE2Unit(_cursor.getInt(_cursorIndexOfE2Unit));
        _item.setV1(_cursor.getDouble(_cursorIndexOfV1));
        _item.setV2(_cursor.getDouble(_cursorIndexOfV2));
        _result.add(_item);
      }

      items = _result;
    } finally {
      _cursor.close();
    }

    return items;
  }

  @Override
  protected void finalize() {
    // Runs only when the garbage collector reclaims this object, so when the query is released is
    // not predictable.
    this.query.release();
  }

  /**
   * The query is stored as given, and the caller must not release it while this object is still in
   * use.
   */
  HistoryLiveData(HistoryDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.database = dao;
    this.query = query;
  }
}
