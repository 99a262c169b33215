/*
 * Implements the search-history DAO on Room. Each write is a suspending call run through
 * CoroutinesRoom.execute, or through withTransaction for process, and wraps its statement in a
 * database transaction. observeAll returns a Flow that reruns its query whenever the
 * search_history table is invalidated. Insert and update statements come from adapters built once
 * in the constructor, while the two delete statements are shared compiled statements that are
 * acquired and released on each call. InsertEntityCallable, UpdateEntityCallable and
 * DeleteEntityTransaction read this class's public fields directly.
 */
package search.history.room;

import android.database.Cursor;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabaseKt;
import androidx.room.EntityDeletionOrUpdateAdapter;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import tiktok.video.app.data.search.local.model.SearchHistoryEntity;

public final class SearchHistoryDaoImpl extends SearchDao {
    /**
     * Every statement and transaction here goes through this database, and the helper callables
     * read it directly.
     */
    public final RoomDatabase db;
    /**
     * Used by InsertEntityCallable for single inserts and by checkItems for batches.
     */
    public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;
    /**
     * Both delete statements are compiled once and reused, so each use must acquire and later
     * release them, as deleteById and deleteAll do.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Backs both single and batch updates (UpdateEntityCallable and commitItems), matching rows by
     * the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> updateAdapter;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, SearchHistoryEntity searchHistoryEntity) {
                // Parameter positions 1 to 4 must follow the column order in createQuery: id,
                // keyword, type, timestamp.
                sqliteStatement.bindLong(1, searchHistoryEntity.getId());
                // A null keyword or type is bound as SQL NULL because bindString does not accept
                // null.
                if (searchHistoryEntity.getKeyword() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, searchHistoryEntity.getKeyword());
                }
                if (searchHistoryEntity.getType() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, searchHistoryEntity.getType());
                }
                sqliteStatement.bindLong(4, searchHistoryEntity.getTimestamp());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `search_history` (`id`,`keyword`,`type`,`timestamp`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, SearchHistoryEntity searchHistoryEntity) {
                // Parameters 1 to 4 set the new column values, and parameter 5 repeats the id for
                // the WHERE clause, so the row is found by the entity's own id.
                sqliteStatement.bindLong(1, searchHistoryEntity.getId());
                if (searchHistoryEntity.getKeyword() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, searchHistoryEntity.getKeyword());
                }
                if (searchHistoryEntity.getType() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, searchHistoryEntity.getType());
                }
                sqliteStatement.bindLong(4, searchHistoryEntity.getTimestamp());
                sqliteStatement.bindLong(5, searchHistoryEntity.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws, which in the calling transactions
                // skips setTransactionSuccessful and rolls the update back.
                return "UPDATE OR ABORT `search_history` SET `id` = ?,`keyword` = ?,`type` = ?,`timestamp` = ? WHERE `id` = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder is bound to the id passed to deleteById.
                return "DELETE FROM search_history WHERE id=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    @Override
    public Object checkItem(SearchHistoryEntity searchHistoryEntity, Continuation<? super Long> continuation) {
        // The true flag makes Room run the callable on its transaction executor; the suspended
        // result is the inserted row id.
        return CoroutinesRoom.execute(this.db, true, new InsertEntityCallable(this, searchHistoryEntity), continuation);
    }

    @Override
    public Object checkItems(List<? extends SearchHistoryEntity> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                SearchHistoryDaoImpl.this.db.assertNotSuspendingTransaction();
                SearchHistoryDaoImpl.this.db.beginTransaction();
                try {
                    // Returns one id per entity in list order, with -1 for ignored rows; an empty
                    // list yields an empty list.
                    List<Long> ids = SearchHistoryDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                    SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
                    return ids;
                } finally {
                    SearchHistoryDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object commitItem(SearchHistoryEntity searchHistoryEntity, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateEntityCallable(this, searchHistoryEntity), continuation);
    }

    @Override
    public Object commitItems(List<? extends SearchHistoryEntity> list, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SearchHistoryDaoImpl.this.db.assertNotSuspendingTransaction();
                SearchHistoryDaoImpl.this.db.beginTransaction();
                try {
                    // handleMultiple sums the rows changed over all entities; for example, three
                    // entities of which one has no matching id give 2.
                    int count = SearchHistoryDaoImpl.this.updateAdapter.handleMultiple(list) + 0;
                    SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    SearchHistoryDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object process(SearchHistoryEntity searchHistoryEntity, Continuation<? super Unit> continuation) {
        // Unlike the other writes, this goes through withTransaction, so whatever
        // DeleteEntityTransaction runs is enclosed in one suspending transaction.
        return RoomDatabaseKt.withTransaction(this.db, new DeleteEntityTransaction(this, searchHistoryEntity), continuation);
    }

    @Override
    public Object deleteById(int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Bound before the transaction opens and released in finally, so the shared
                // statement is free for the next caller even if the delete fails.
                SupportSQLiteStatement sqliteStatement = SearchHistoryDaoImpl.this.deleteByIdStatement.acquire();
                sqliteStatement.bindLong(1, i);
                SearchHistoryDaoImpl.this.db.assertNotSuspendingTransaction();
                SearchHistoryDaoImpl.this.db.beginTransaction();
                try {
                    // An id with no row deletes nothing and still completes with Unit.
                    sqliteStatement.executeUpdateDelete();
                    SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchHistoryDaoImpl.this.db.endTransaction();
                    SearchHistoryDaoImpl.this.deleteByIdStatement.release(sqliteStatement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = SearchHistoryDaoImpl.this.deleteAllStatement.acquire();
                SearchHistoryDaoImpl.this.db.assertNotSuspendingTransaction();
                SearchHistoryDaoImpl.this.db.beginTransaction();
                Unit unit;
                try {
                    // Removes every row; the affected-row count is discarded.
                    statement.executeUpdateDelete();
                    SearchHistoryDaoImpl.this.db.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    // On failure the transaction ends without being marked successful, so it rolls
                    // back, and the statement is released before rethrowing; the success path
                    // below repeats both steps.
                    SearchHistoryDaoImpl.this.db.endTransaction();
                    SearchHistoryDaoImpl.this.deleteAllStatement.release(statement);
                    throw th;
                }
                SearchHistoryDaoImpl.this.db.endTransaction();
                SearchHistoryDaoImpl.this.deleteAllStatement.release(statement);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Flow<List<SearchHistoryEntity>> observeAll() {
        // The query takes zero bind arguments and is released only in finalize, not after each
        // run, because the flow reruns it on every table change.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY timestamp DESC", 0);
        // false runs each read outside a transaction; the table-name array is the set of tables
        // the flow watches for invalidation.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
            // Hands the query back once the callable is collected.
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<SearchHistoryEntity> call() {
                Cursor cursor = DBUtil.query(SearchHistoryDaoImpl.this.db, query, false, null);
                try {
                    // Column indices are looked up on each run; getColumnIndexOrThrow throws if
                    // the result lacks any of these columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // Sized to the row count so the list never has to grow while rows are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows arrive newest first as ordered by timestamp DESC; a NULL keyword or
                        // type stays null in the entity.
                        arrayList.add(new SearchHistoryEntity(cursor.getInt(idIndex), cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(timestampIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so a failing row read still frees the cursor.
                    cursor.close();
                }
            }
        });
    }
}
