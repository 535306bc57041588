/*
 * Live list of all rows produced by a stored history query, built by ComputableLiveData on a
 * background executor. On its first compute it attaches a HistoryCursorObserver for the history
 * table; that observer calls invalidate on every change, and invalidate schedules a new compute,
 * so observers receive a new list after each write. Rows are mapped field by field into new
 * HistoryItem objects, and finalize releases the query.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

class HistoryQueryLiveData extends ComputableLiveData<List<HistoryItem>> {
  /**
   * Set once by compute; the invalidation tracker keeps only a weak reference, so this field is
   * what keeps the observer reachable.
   */
  private InvalidationTracker.Observer observer;
  /**
   * Shared by every compute run and released only in finalize.
   */
  final RoomSQLiteQuery query;
  final HistoryDaoImpl database;

  // Reads all rows of the query; registers for table changes on the first run
  @Override
  protected List<HistoryItem> compute() {
    // Null only before the first compute, so the observer is attached once per live data.
    if ( this.observer == null ) {
      this.observer = new HistoryCursorObserver( this, "history" );
      this.database.__db.getInvalidationTracker().addWeakObserver( this.observer );
    }

    // Opened outside the try: a failing query throws before there is a cursor to close, and once
    // opened, the finally block closes it even if mapping fails.
    Cursor _cursor = this.database.__db.query( this.query );

    List<HistoryItem> items;
    try {
      // Each lookup throws IllegalArgumentException when the column is absent, so a query that
      // omits any of these nineteen columns fails before any row is read.
      int _cursorIndexOfId = _cursor.getColumnIndexOrThrow( "_ID" );
      int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow( "timestamp" );
      int _cursorIndexOfType = _cursor.getColumnIndexOrThrow( "type" );
      int _cursorIndexOfMaterial1 = _cursor.getColumnIndexOrThrow( "material_1" );
      int _cursorIndexOfMaterial2 = _cursor.getColumnIndexOrThrow( "material_2" );
      int _cursorIndexOfForce = _cursor.getColumnIndexOrThrow( "force" );
      int _cursorIndexOfForceUnit = _cursor.getColumnIndexOrThrow( "force_unit" );
      int _cursorIndexOfRadius1 = _cursor.getColumnIndexOrThrow( "radius_1" );
      int _cursorIndexOfR1Unit = _cursor.getColumnIndexOrThrow( "radius_1_unit" );
      int _cursorIndexOfRadius2 = _cursor.getColumnIndexOrThrow( "radius_2" );
      int _cursorIndexOfR2Unit = _cursor.getColumnIndexOrThrow( "radius_2_unit" );
      int _cursorIndexOfLength1 = _cursor.getColumnIndexOrThrow( "length_1" );
      int _cursorIndexOfL1Unit = _cursor.getColumnIndexOrThrow( "length_1_unit" );
      int _cursorIndexOfE1 = _cursor.getColumnIndexOrThrow( "e1" );
      int _cursorIndexOfE1Unit = _cursor.getColumnIndexOrThrow( "e1_unit" );
      int _cursorIndexOfE2 = _cursor.getColumnIndexOrThrow( "e2" );
      int _cursorIndexOfE2Unit = _cursor.getColumnIndexOrThrow( "e2_unit" );
      int _cursorIndexOfV1 = _cursor.getColumnIndexOrThrow( "v1" );
      int _cursorIndexOfV2 = _cursor.getColumnIndexOrThrow( "v2" );
      // Capacity comes from getCount; zero rows give an empty list, never null.
      List<HistoryItem> _result = new ArrayList<>( _cursor.getCount() );

      // The cursor starts before the first row, so each moveToNext advances one row and returns
      // false after the last.
      while ( _cursor.moveToNext() ) {
        HistoryItem _item = new HistoryItem();
        _item.setId( _cursor.getLong( _cursorIndexOfId ) );
        _item.setTimestamp( _cursor.getLong( _cursorIndexOfTimestamp ) );
        _item.setType( _cursor.getInt( _cursorIndexOfType ) );
        _item.setMaterial1( _cursor.getString( _cursorIndexOfMaterial1 ) );
        _item.setMaterial2( _cursor.getString( _cursorIndexOfMaterial2 ) );
        _item.setForce( _cursor.getDouble( _cursorIndexOfForce ) );
        _item.setForceUnit( _cursor.getInt( _cursorIndexOfForceUnit ) );
        _item.setRadius1( _cursor.getDouble( _cursorIndexOfRadius1 ) );
        _item.setRadius1Unit( _cursor.getInt( _cursorIndexOfR1Unit ) );
        _item.setRadius2( _cursor.getDouble( _cursorIndexOfRadius2 ) );
        _item.setRadius2Unit( _cursor.getInt( _cursorIndexOfR2Unit ) );
        _item.setLength1( _cursor.getDouble( _cursorIndexOfLength1 ) );
        _item.setLength1Unit( _cursor.getInt( _cursorIndexOfL1Unit ) );
        _item.setE1( _cursor.getDouble( _cursorIndexOfE1 ) );
        _item.setE1Unit( _cursor.getInt( _cursorIndexOfE1Unit ) );
        _item.setE2( _cursor.getDouble( _cursorIndexOfE2 ) );
        _item.setE2Unit( _cursor.getInt( _cursorIndexOfE2Unit ) );
        _item.setV1( _cursor.getDouble( _cursorIndexOfV1 ) );
        _item.setV2( _cursor.getDouble( _cursorIndexOfV2 ) );
        _result.add( _item );
      }

      items = _result;
    } finally {
      _cursor.close();
    }

    return items;
  }

  @Override
  protected void finalize() {
    // Depends on garbage collection, so the moment the query is released cannot be relied on.
    this.query.release();
  }

  /**
   * Keeps the query it is given; the query must stay unreleased for as long as this object
   * computes.
   */
  HistoryQueryLiveData( HistoryDaoImpl dao, RoomSQLiteQuery query ) {
    super();
    this.database = dao;
    this.query = query;
  }
}
