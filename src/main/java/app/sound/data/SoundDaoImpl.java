/*
 * Writes and deletes rows of the sounds table through Room. The constructor compiles one insertion
 * adapter, one update adapter and two shared delete statements per database. Each public method
 * wraps one of these in a Callable or a transaction body and hands it to CoroutinesRoom.execute or
 * withTransaction, which delivers the result through the Continuation. Every write runs between
 * beginTransaction and endTransaction and commits only if setTransactionSuccessful was reached.
 * InsertSoundCallable, UpdateSoundCallable and SoundReplaceTransaction read the public fields
 * directly, so those fields act as package-wide shared state.
 */
package app.sound.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import tiktok.video.app.data.sound.local.model.SoundEntity;

@SuppressWarnings({"unchecked"})
public final class SoundDaoImpl extends SoundDao {
    // The helper callables open their transactions through this field, so it must be the same
    // database the adapters were built with.
    public final RoomDatabase database;

    // Used by checkItem through InsertSoundCallable and directly by checkItems.
    public final EntityInsertionAdapter<SoundEntity> insertAdapter;
    // Used by commitItem through UpdateSoundCallable and directly by commitItems.
    public final EntityDeletionOrUpdateAdapter<SoundEntity> updateAdapter;
    // A SharedSQLiteStatement reuses one compiled statement between acquire and release; each user
    // must release it in a finally block, as deleteOutdated and clearAll do.
    public final SharedSQLiteStatement deleteOldStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public SoundDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind indexes follow the column list in createQuery: 1 id, 2 name, through 14 deleted_at.
        // Reordering one without the other shifts values into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<SoundEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SoundEntity entity) {
                // id, user_id and duration are bound with no null check. Every other column
                // becomes SQL NULL when its getter returns null.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getThumbnail());
                }
                // A nullable Boolean is stored as a SQLite integer: true becomes 1, false becomes
                // 0, and null stays NULL. is_liked at index 8 uses the same mapping.
                final Integer tmp = entity.isOriginal() == null ? null : (entity.isOriginal() ? 1 : 0);
                if (tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, tmp);
                }
                statement.bindLong(7, entity.getUserId());
                final Integer tmp_1 = entity.isLiked() == null ? null : (entity.isLiked() ? 1 : 0);
                if (tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, tmp_1);
                }
                if (entity.getLikesCount() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getLikesCount());
                }
                if (entity.getVideosCount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getVideosCount());
                }
                statement.bindLong(11, entity.getDuration());
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getUpdatedAt());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getDeletedAt());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint instead of throwing. For such a
                // row, the reported id is -1 rather than a row id.
                return "INSERT OR IGNORE INTO `sounds` (`id`,`name`,`description`,`url`,`thumbnail`,`is_original`,`user_id`,`is_liked`,`likes_count`,`videos_count`,`duration`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Allocated and discarded; has no effect.
        new AtomicBoolean(false);
        // Binds the same 14 SET values as the insert adapter, in the same order, and then adds
        // index 15 for the WHERE key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SoundEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SoundEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getThumbnail());
                }
                final Integer tmp = entity.isOriginal() == null ? null : (entity.isOriginal() ? 1 : 0);
                if (tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, tmp);
                }
                statement.bindLong(7, entity.getUserId());
                final Integer tmp_1 = entity.isLiked() == null ? null : (entity.isLiked() ? 1 : 0);
                if (tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, tmp_1);
                }
                if (entity.getLikesCount() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getLikesCount());
                }
                if (entity.getVideosCount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getVideosCount());
                }
                statement.bindLong(11, entity.getDuration());
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getUpdatedAt());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getDeletedAt());
                }
                // Index 15 fills the WHERE clause, so the matched row is the one whose id equals
                // the entity's id, and SET `id` writes that same value back.
                statement.bindLong(15, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw out of call() before
                // setTransactionSuccessful, which rolls back the transaction. An entity with no
                // matching id changes nothing and adds 0 to the count.
                return "UPDATE OR ABORT `sounds` SET `id` = ?,`name` = ?,`description` = ?,`url` = ?,`thumbnail` = ?,`is_original` = ?,`user_id` = ?,`is_liked` = ?,`likes_count` = ?,`videos_count` = ?,`duration` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes each sound that no videos row references through sound_id. For example,
                // with sounds 1, 2 and 3 and videos pointing only at 1 and 3, only sound 2 is
                // removed.
                final String query = "DELETE FROM sounds WHERE NOT EXISTS (SELECT sound_id FROM videos WHERE videos.sound_id = sounds.id)";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties the sounds table regardless of the videos
                // rows.
                final String query = "DELETE FROM sounds";
                return query;
            }
        };
    }

    @Override
    public Object checkItem(SoundEntity videoEntity, Continuation<? super Long> continuation) {
        // With the inTransaction flag true, Room runs the callable on its transaction dispatcher.
        // The returned Object is either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new InsertSoundCallable(this, videoEntity), continuation);
    }

    @Override
    public Object checkItems(List<? extends SoundEntity> videoEntities, Continuation<? super List<Long>> continuation) {
        // Inserts the whole list in one transaction, so an exception discards every row of the
        // batch. The result holds one id per input entity, in input order, with -1 for ignored
        // rows; an empty list yields an empty result.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // Returning from inside try still runs the finally block, and the commit has
                    // already been marked.
                    final List<Long> ids = insertAdapter.insertAndReturnIdsList(videoEntities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object commitItem(SoundEntity videoEntity, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateSoundCallable(this, videoEntity), continuation);
    }

    @Override
    public Object commitItems(List<? extends SoundEntity> videoEntities, Continuation<? super Integer> continuation) {
        // Applies every update in one transaction, so a failure on any entity rolls back the
        // updates made before it.
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    int result = 0;
                    // handleMultiple sums the rows changed across the list. An empty list, or
                    // entities whose ids match no row, contribute 0.
                    result += updateAdapter.handleMultiple(videoEntities);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object processAll(final List<? extends SoundEntity> soundEntityList, Continuation<? super Unit> $completion) {
        // withTransaction runs SoundReplaceTransaction's suspending body within one Room
        // transaction, so the database work that BatchResolver.processBatch does with this list
        // commits or rolls back as a unit.
        return RoomDatabaseKt.withTransaction(database, new SoundReplaceTransaction(this, soundEntityList), $completion);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction opens and released in finally
                // after endTransaction, so the shared statement is returned even when the delete
                // throws.
                SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The deleted-row count from executeUpdateDelete is discarded; callers only
                    // observe completion as Unit.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOutdated(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Follows the same acquire, transaction, release order as clearAll, but for the
                // orphan-removal statement.
                SupportSQLiteStatement stmt = deleteOldStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release comes last so the statement is not handed to another caller while
                    // this transaction can still be ending.
                    deleteOldStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
