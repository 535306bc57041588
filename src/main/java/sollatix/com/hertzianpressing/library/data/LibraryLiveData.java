/*
 * Holds an auto-refreshing list of all library items. Each compute runs the stored query, maps
 * every cursor row to a LibraryItem and returns the list. The first compute also registers a
 * LibraryTableObserver, so any change to the library table invalidates this object and triggers
 * another compute.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

class LibraryLiveData extends ComputableLiveData<List<LibraryItem>> {
    private InvalidationTracker.Observer observer;
    final LibraryDaoImpl dao;
    final RoomSQLiteQuery query;

    LibraryLiveData(LibraryDaoImpl libraryDaoImpl, RoomSQLiteQuery libraryQuery) {
        this.dao = libraryDaoImpl;
        this.query = libraryQuery;
    }

    protected List<LibraryItem> compute() {
        if (this.observer == null) {
            // The observer is registered once, on the first compute. The tracker holds it only
            // weakly, so this field keeps it alive for as long as this LiveData lives.
            this.observer = new LibraryTableObserver(this, "library");
            this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
        }
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // Indexes are looked up once per compute; a missing column throws instead of returning
            // -1.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_ID");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("name");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("elastic");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("elastic_unit");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("poisson");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("custom");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each item starts with empty and zero defaults, which the setters then overwrite
                // with the row's values.
                LibraryItem libraryItem = new LibraryItem();
                libraryItem.setId(cursor.getString(columnIndexOrThrow));
                libraryItem.setMaterial(cursor.getString(columnIndexOrThrow2));
                libraryItem.setElastic(cursor.getDouble(columnIndexOrThrow3));
                libraryItem.setElasticUnit(cursor.getInt(columnIndexOrThrow4));
                libraryItem.setPoisson(cursor.getDouble(columnIndexOrThrow5));
                libraryItem.setCustom(cursor.getInt(columnIndexOrThrow6) != 0);
                arrayList.add(libraryItem);
            }
            return arrayList;
        } finally {
            // The finally block frees the cursor even when a column lookup or a setter throws.
            cursor.close();
        }
    }

    protected void finalize() {
        // Returns the acquired query object to Room's shared pool once this LiveData is garbage
        // collected.
        this.query.release();
    }
}
