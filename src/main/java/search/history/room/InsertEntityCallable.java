/*
 * Inserts one search-history entity inside a Room transaction and returns its row id;
 * SearchHistoryDaoImpl.checkItem runs it through CoroutinesRoom.execute.
 */
package search.history.room;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import tiktok.video.app.data.search.local.model.SearchHistoryEntity;

public class InsertEntityCallable implements Callable<Long> {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryEntity entity;

    @Override
    public Long call() {
        RoomDatabase db = dao.db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The statement is INSERT OR IGNORE, so a row that would break a uniqueness constraint
            // is skipped and Room reports -1 as its id.
            long id = dao.insertionAdapter.insertAndReturnId(this.entity);
            dao.db.setTransactionSuccessful();
            return id;
        } finally {
            // Runs even when the insert throws; setTransactionSuccessful was then never reached,
            // so the transaction rolls back.
            dao.db.endTransaction();
        }
    }

    public InsertEntityCallable(SearchHistoryDaoImpl searchHistoryDaoImpl, SearchHistoryEntity searchHistoryEntity) {
        this.dao = searchHistoryDaoImpl;
        this.entity = searchHistoryEntity;
    }
}
