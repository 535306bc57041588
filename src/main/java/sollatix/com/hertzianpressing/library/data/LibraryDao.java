/*
 * Library storage contract: observe all items as live data, or save a list.
 */
package sollatix.com.hertzianpressing.library.data;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface LibraryDao {

    LiveData<List<LibraryItem>> getAllItems();

    void saveItems(List<LibraryItem> items);

}
