/*
 * Updates one search-history entity by its id inside a Room transaction and returns how many rows
 * changed; SearchHistoryDaoImpl.commitItem runs it through CoroutinesRoom.execute.
 */
package search.history.room;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.search.local.model.SearchHistoryEntity;

public class UpdateEntityCallable implements Callable<Integer> {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

    @Override
    public Integer call() {
        RoomDatabase db = dao.db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds the entity into UPDATE OR ABORT ... WHERE id = ?, so an entity whose id
            // matches no row yields 0.
            int count = dao.updateAdapter.handle(this.entity) + 0;
            dao.db.setTransactionSuccessful();
            return count;
        } finally {
            // Runs even when the update throws; without setTransactionSuccessful the transaction
            // rolls back.
            dao.db.endTransaction();
        }
    }

    public UpdateEntityCallable(SearchHistoryDaoImpl searchHistoryDaoImpl, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchHistoryDaoImpl;
        this.entity = searchHistoryEntity;
    }
}
