/*
 * Thin singleton over a HistoryDao: each instance method forwards to one DAO call with no added
 * logic. Companion.getOrCreate builds the single instance using double-checked locking on the
 * volatile field. getInstance returns null until that has run, and setInstance replaces the
 * instance outright.
 */
package sollatix.com.hertzianpressing.history.data;

import android.arch.lifecycle.LiveData;

import java.util.List;

public final class HistoryRepository {
    /**
     * volatile so that threads skipping the lock in getOrCreate still see a fully constructed
     * repository.
     */
    private static volatile HistoryRepository instance;
    public static final Companion Companion = new Companion();
    private final HistoryDao dao;
    private final String tag;

    private HistoryRepository(HistoryDao dao) {
        this.dao = dao;
        tag = HistoryRepository.class.getSimpleName();
    }

    public static final HistoryRepository getInstance() {
        return instance;
    }

    public static final void setInstance(HistoryRepository repository) {
        instance = repository;
    }

    public final void insert(HistoryItem item) {
        dao.insert(item);
    }

    public final int deleteItem(HistoryItem item) {
        // Only the item's id is used, and the result is the number of rows removed.
        return dao.deleteById(item.getId());
    }

    public final LiveData<List<HistoryItem>> getAllOldestFirst() {
        return dao.getAllLive();
    }

    public final LiveData<List<HistoryItem>> getAllNewestFirst() {
        return dao.getAllLiveOrdered();
    }

    public final void clearAll() {
        dao.deleteAll();
    }

    public final HistoryItem getById(long id) {
        return dao.findById(id);
    }

    //<editor-fold desc="Singleton">

    public static final class Companion {
        private Companion() {
        }

        /**
         * favoriteDao is used only by the call that creates the instance; later calls return the
         * existing repository and ignore it.
         */
        public final HistoryRepository getOrCreate(HistoryDao favoriteDao) {
            HistoryRepository instance0 = HistoryRepository.getInstance();
            HistoryRepository i = instance0;
            if(instance0 == null) {
                synchronized(this) {
                    // Rechecked under the lock so two threads that both passed the first null
                    // check still create only one repository.
                    HistoryRepository instance2 = HistoryRepository.getInstance();
                    i = instance2;
                    if(instance2 == null) {
                        i = new HistoryRepository(favoriteDao);
                        HistoryRepository.setInstance(i);
                    }
                }
            }

            return i;
        }
    }

    //</editor-fold>

}
