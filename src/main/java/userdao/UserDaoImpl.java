/*
 * Room data-access implementation for the users table. It builds one insert adapter, one update
 * adapter and two delete statements against a single RoomDatabase, and each public operation runs
 * inside a transaction. Single and batch inserts and updates, and the two deletes, run as
 * Callables through CoroutinesRoom.execute, which suspends the caller until the work finishes.
 * processAll instead opens a suspending transaction with withTransaction and runs DaoInvoker, so
 * the batch handled by BatchResolver commits or rolls back as one unit. The insert and update
 * adapters bind the same 26 columns in the same order, and the update adds the id again for its
 * WHERE clause.
 */
package userdao;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import tiktok.video.app.data.user.local.model.UserEntity;

public final class UserDaoImpl extends UserDao {
    /**
     * Binds 27 parameters: the 26 column values, then the entity's id again for WHERE `id` = ?, so
     * the row is found by that id.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;
    /**
     * Shared by single and batch insert. Because of INSERT OR IGNORE, an entity whose id already
     * exists is skipped, not replaced.
     */
    public final EntityInsertionAdapter<UserEntity> insertAdapter;
    public final RoomDatabase database;
    /**
     * Deletes every user that no row in videos refers to through user_id.
     */
    public final SharedSQLiteStatement deleteOrphansStatement;
    /**
     * Both shared statements are acquired and released around each use, so a statement is handed
     * back after every call.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Creates all four database objects up front against db. Each one compiles its SQL when it is
     * first acquired, not here.
     */
    public UserDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                UserEntity userEntity = (UserEntity) entity;
                statement.bindLong(1, userEntity.getId());
                if (userEntity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userEntity.getUid());
                }
                if (userEntity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userEntity.getUsername());
                }
                if (userEntity.getDisplayName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userEntity.getDisplayName());
                }
                if (userEntity.getBio() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userEntity.getBio());
                }
                if (userEntity.getGender() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userEntity.getGender());
                }
                if (userEntity.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userEntity.getEmail());
                }
                statement.bindLong(8, userEntity.isEmailVerified() ? 1L : 0L);
                if (userEntity.getPhoneNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userEntity.getPhoneNumber());
                }
                if (userEntity.getProfilePic() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userEntity.getProfilePic());
                }
                if (userEntity.getCoverImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userEntity.getCoverImage());
                }
                statement.bindLong(12, userEntity.getFollowing() ? 1L : 0L);
                statement.bindLong(13, userEntity.getVerified() ? 1L : 0L);
                statement.bindLong(14, userEntity.getOriginal() ? 1L : 0L);
                statement.bindLong(15, userEntity.getPopular() ? 1L : 0L);
                statement.bindLong(16, userEntity.getDisabled() ? 1L : 0L);
                if (userEntity.getCreatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, userEntity.getCreatedAt());
                }
                if (userEntity.getUpdatedAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userEntity.getUpdatedAt());
                }
                if (userEntity.getDeletedAt() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, userEntity.getDeletedAt());
                }
                // Counts fill positions 20 to 24 in the same order as followers_count through
                // video_views_count in the column list.
                statement.bindLong(20, userEntity.getFollowersCount());
                statement.bindLong(21, userEntity.getFollowingsCount());
                statement.bindLong(22, userEntity.getVideosCount());
                statement.bindLong(23, userEntity.getVideoLikesCount());
                statement.bindLong(24, userEntity.getVideoViewsCount());
                statement.bindLong(25, userEntity.isUserBlock() ? 1L : 0L);
                statement.bindLong(26, userEntity.getCanUserUnblock() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // Parameters are matched by position, so any change to this column list or its
                // order needs the same change in bind.
                return "INSERT OR IGNORE INTO `users` (`id`,`uid`,`username`,`display_name`,`bio`,`gender`,`email`,`is_email_verified`,`phone_number`,`profile_pic`,`cover_image`,`following`,`verified`,`original`,`popular`,`disabled`,`created_at`,`updated_at`,`deleted_at`,`followers_count`,`followings_count`,`videos_count`,`video_likes_count`,`video_views_count`,`is_user_block`,`can_user_unblock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                UserEntity userEntity = (UserEntity) entity;
                statement.bindLong(1, userEntity.getId());
                if (userEntity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userEntity.getUid());
                }
                if (userEntity.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userEntity.getUsername());
                }
                if (userEntity.getDisplayName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userEntity.getDisplayName());
                }
                if (userEntity.getBio() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userEntity.getBio());
                }
                if (userEntity.getGender() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userEntity.getGender());
                }
                if (userEntity.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userEntity.getEmail());
                }
                statement.bindLong(8, userEntity.isEmailVerified() ? 1L : 0L);
                if (userEntity.getPhoneNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userEntity.getPhoneNumber());
                }
                if (userEntity.getProfilePic() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userEntity.getProfilePic());
                }
                if (userEntity.getCoverImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userEntity.getCoverImage());
                }
                statement.bindLong(12, userEntity.getFollowing() ? 1L : 0L);
                statement.bindLong(13, userEntity.getVerified() ? 1L : 0L);
                statement.bindLong(14, userEntity.getOriginal() ? 1L : 0L);
                statement.bindLong(15, userEntity.getPopular() ? 1L : 0L);
                statement.bindLong(16, userEntity.getDisabled() ? 1L : 0L);
                if (userEntity.getCreatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, userEntity.getCreatedAt());
                }
                if (userEntity.getUpdatedAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userEntity.getUpdatedAt());
                }
                if (userEntity.getDeletedAt() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, userEntity.getDeletedAt());
                }
                statement.bindLong(20, userEntity.getFollowersCount());
                statement.bindLong(21, userEntity.getFollowingsCount());
                statement.bindLong(22, userEntity.getVideosCount());
                statement.bindLong(23, userEntity.getVideoLikesCount());
                statement.bindLong(24, userEntity.getVideoViewsCount());
                statement.bindLong(25, userEntity.isUserBlock() ? 1L : 0L);
                statement.bindLong(26, userEntity.getCanUserUnblock() ? 1L : 0L);
                // This id fills the WHERE clause. Position 1 also sets id to the same value, so
                // the matched row keeps its id.
                statement.bindLong(27, userEntity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement and raise an error. The
                // caller's finally block then ends the transaction without marking it successful,
                // which rolls it back.
                return "UPDATE OR ABORT `users` SET `id` = ?,`uid` = ?,`username` = ?,`display_name` = ?,`bio` = ?,`gender` = ?,`email` = ?,`is_email_verified` = ?,`phone_number` = ?,`profile_pic` = ?,`cover_image` = ?,`following` = ?,`verified` = ?,`original` = ?,`popular` = ?,`disabled` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`followers_count` = ?,`followings_count` = ?,`videos_count` = ?,`video_likes_count` = ?,`video_views_count` = ?,`is_user_block` = ?,`can_user_unblock` = ? WHERE `id` = ?";
            }
        };
        this.deleteOrphansStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Example: with users 1 and 2, where only user 1 has a video, user 2 is deleted
                // and user 1 stays.
                return "DELETE FROM users WHERE NOT EXISTS (SELECT user_id FROM videos WHERE videos.user_id = users.id)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row unconditionally; the videos table is not touched.
                return "DELETE FROM users";
            }
        };
    }

    /**
     * Passing true runs InsertUserCallable as a transactional call. The suspended caller resumes
     * with the row id, or -1 if that id already existed.
     */
    @Override
    public Object checkItem(UserEntity entity, kotlin.coroutines.Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertUserCallable(this, entity), continuation);
    }

    /**
     * Inserts the whole list in one transaction and returns ids in the same order as the input,
     * with -1 for each entity skipped by INSERT OR IGNORE. An empty list commits an empty
     * transaction and yields an empty list.
     */
    @Override
    public Object checkItems(final List<? extends UserEntity> entities, kotlin.coroutines.Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Object call() {
                RoomDatabase db = UserDaoImpl.this.database;
                // The order is: check access, begin the transaction, mark it successful, then
                // always end it in finally. A failure before setTransactionSuccessful() rolls back the whole batch.
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    List<Long> result = UserDaoImpl.this.insertAdapter.insertAndReturnIdsList(entities);
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resumes the caller with 0 or 1: the number of rows whose id matched the entity's.
     */
    @Override
    public Object commitItem(UserEntity entity, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateUserCallable(this, entity), continuation);
    }

    /**
     * Sums the rows updated across the list in one transaction. For example, three entities of
     * which two ids exist yield 2. If any update aborts, none of the list's updates are kept.
     */
    @Override
    public Object commitItems(final List<? extends UserEntity> entities, kotlin.coroutines.Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Object call() {
                RoomDatabase db = UserDaoImpl.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    int result = UserDaoImpl.this.updateAdapter.handleMultiple(entities) + 0;
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * withTransaction opens a suspending transaction and calls DaoInvoker with the continuation.
     * All database work that BatchResolver.processBatch does through this coroutine therefore
     * commits together, or rolls back if it throws.
     */
    @Override
    public Object processAll(List<? extends UserEntity> set, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new DaoInvoker(this, set), continuation);
    }

    /**
     * Empties the users table. The shared statement is acquired before the transaction and
     * released in finally after the transaction ends, so it is returned even when the delete
     * throws.
     */
    @Override
    public Object clearUsers(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Unit call() {
                SupportSQLiteStatement statement = UserDaoImpl.this.deleteAllStatement.acquire();
                RoomDatabase db = UserDaoImpl.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release comes after endTransaction and also runs on failure. Otherwise the
                    // shared statement stays locked, and later calls would compile a fresh one
                    // each time.
                    UserDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same acquire, transaction and release steps as clearUsers, but with the
     * orphan-delete statement, so only users referenced by no video are removed.
     */
    @Override
    public Object clearCache(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            public Unit call() {
                SupportSQLiteStatement statement = UserDaoImpl.this.deleteOrphansStatement.acquire();
                RoomDatabase db = UserDaoImpl.this.database;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    UserDaoImpl.this.deleteOrphansStatement.release(statement);
                }
            }
        }, continuation);
    }
}
