package userdao;

import app.bindingadapters.l_2;

import app.media.k0_2;
import app.media.n0_2;
import app.media.r0_2;
import app.media.r_2;
import app.media.s_2;

import se.k_2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import tiktok.video.app.data.user.local.model.UserEntity;

/**
 * The statements are built once per database and reused by every call below.
 */
public final class UserDaoImpl extends UserDao {
    public final r_2<UserEntity> updateAdapter;
    public final s_2<UserEntity> insertAdapter;
    public final k0_2 database;
    public final r0_2 deleteOrphansStatement;
    public final r0_2 deleteAllStatement;

    public UserDaoImpl(final k0_2 db) {
        this.database = db;
        this.insertAdapter = new s_2(db) {
            @Override
            public void e(t1.e_2 statement, Object entity) {
                UserEntity userEntity = (UserEntity) entity;
                // Bind indexes are 1-based and must match the column order in the INSERT text
                // below.
                statement.U(1, userEntity.getId());
                if (userEntity.getUid() == null) {
                    // A null string is bound as SQL NULL, since the string binder is only used for
                    // non-null values.
                    statement.B0(2);
                } else {
                    statement.w(2, userEntity.getUid());
                }
                if (userEntity.getUsername() == null) {
                    statement.B0(3);
                } else {
                    statement.w(3, userEntity.getUsername());
                }
                if (userEntity.getDisplayName() == null) {
                    statement.B0(4);
                } else {
                    statement.w(4, userEntity.getDisplayName());
                }
                if (userEntity.getBio() == null) {
                    statement.B0(5);
                } else {
                    statement.w(5, userEntity.getBio());
                }
                if (userEntity.getGender() == null) {
                    statement.B0(6);
                } else {
                    statement.w(6, userEntity.getGender());
                }
                if (userEntity.getEmail() == null) {
                    statement.B0(7);
                } else {
                    statement.w(7, userEntity.getEmail());
                }
                // Booleans are stored as the integers 1 and 0.
                statement.U(8, userEntity.isEmailVerified() ? 1L : 0L);
                if (userEntity.getPhoneNumber() == null) {
                    statement.B0(9);
                } else {
                    statement.w(9, userEntity.getPhoneNumber());
                }
                if (userEntity.getProfilePic() == null) {
                    statement.B0(10);
                } else {
                    statement.w(10, userEntity.getProfilePic());
                }
                if (userEntity.getCoverImage() == null) {
                    statement.B0(11);
                } else {
                    statement.w(11, userEntity.getCoverImage());
                }
                statement.U(12, userEntity.getFollowing() ? 1L : 0L);
                statement.U(13, userEntity.getVerified() ? 1L : 0L);
                statement.U(14, userEntity.getOriginal() ? 1L : 0L);
                statement.U(15, userEntity.getPopular() ? 1L : 0L);
                statement.U(16, userEntity.getDisabled() ? 1L : 0L);
                if (userEntity.getCreatedAt() == null) {
                    statement.B0(17);
                } else {
                    statement.w(17, userEntity.getCreatedAt());
                }
                if (userEntity.getUpdatedAt() == null) {
                    statement.B0(18);
                } else {
                    statement.w(18, userEntity.getUpdatedAt());
                }
                if (userEntity.getDeletedAt() == null) {
                    statement.B0(19);
                } else {
                    statement.w(19, userEntity.getDeletedAt());
                }
                statement.U(20, userEntity.getFollowersCount());
                statement.U(21, userEntity.getFollowingsCount());
                statement.U(22, userEntity.getVideosCount());
                statement.U(23, userEntity.getVideoLikesCount());
                statement.U(24, userEntity.getVideoViewsCount());
                statement.U(25, userEntity.isUserBlock() ? 1L : 0L);
                statement.U(26, userEntity.getCanUserUnblock() ? 1L : 0L);
            }

            @Override
            public String c() {
                // With OR IGNORE, an existing id leaves its row untouched instead of failing.
                return "INSERT OR IGNORE INTO `users` (`id`,`uid`,`username`,`display_name`,`bio`,`gender`,`email`,`is_email_verified`,`phone_number`,`profile_pic`,`cover_image`,`following`,`verified`,`original`,`popular`,`disabled`,`created_at`,`updated_at`,`deleted_at`,`followers_count`,`followings_count`,`videos_count`,`video_likes_count`,`video_views_count`,`is_user_block`,`can_user_unblock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // This flag is created and then dropped; nothing here keeps or reads it.
        new AtomicBoolean(false);
        this.updateAdapter = new r_2(db) {
            @Override
            public void e(t1.e_2 statement, Object entity) {
                UserEntity userEntity = (UserEntity) entity;
                // Indexes 1 to 26 match the SET list, and index 27 binds the WHERE id.
                statement.U(1, userEntity.getId());
                if (userEntity.getUid() == null) {
                    statement.B0(2);
                } else {
                    statement.w(2, userEntity.getUid());
                }
                if (userEntity.getUsername() == null) {
                    statement.B0(3);
                } else {
                    statement.w(3, userEntity.getUsername());
                }
                if (userEntity.getDisplayName() == null) {
                    statement.B0(4);
                } else {
                    statement.w(4, userEntity.getDisplayName());
                }
                if (userEntity.getBio() == null) {
                    statement.B0(5);
                } else {
                    statement.w(5, userEntity.getBio());
                }
                if (userEntity.getGender() == null) {
                    statement.B0(6);
                } else {
                    statement.w(6, userEntity.getGender());
                }
                if (userEntity.getEmail() == null) {
                    statement.B0(7);
                } else {
                    statement.w(7, userEntity.getEmail());
                }
                statement.U(8, userEntity.isEmailVerified() ? 1L : 0L);
                if (userEntity.getPhoneNumber() == null) {
                    statement.B0(9);
                } else {
                    statement.w(9, userEntity.getPhoneNumber());
                }
                if (userEntity.getProfilePic() == null) {
                    statement.B0(10);
                } else {
                    statement.w(10, userEntity.getProfilePic());
                }
                if (userEntity.getCoverImage() == null) {
                    statement.B0(11);
                } else {
                    statement.w(11, userEntity.getCoverImage());
                }
                statement.U(12, userEntity.getFollowing() ? 1L : 0L);
                statement.U(13, userEntity.getVerified() ? 1L : 0L);
                statement.U(14, userEntity.getOriginal() ? 1L : 0L);
                statement.U(15, userEntity.getPopular() ? 1L : 0L);
                statement.U(16, userEntity.getDisabled() ? 1L : 0L);
                if (userEntity.getCreatedAt() == null) {
                    statement.B0(17);
                } else {
                    statement.w(17, userEntity.getCreatedAt());
                }
                if (userEntity.getUpdatedAt() == null) {
                    statement.B0(18);
                } else {
                    statement.w(18, userEntity.getUpdatedAt());
                }
                if (userEntity.getDeletedAt() == null) {
                    statement.B0(19);
                } else {
                    statement.w(19, userEntity.getDeletedAt());
                }
                statement.U(20, userEntity.getFollowersCount());
                statement.U(21, userEntity.getFollowingsCount());
                statement.U(22, userEntity.getVideosCount());
                statement.U(23, userEntity.getVideoLikesCount());
                statement.U(24, userEntity.getVideoViewsCount());
                statement.U(25, userEntity.isUserBlock() ? 1L : 0L);
                statement.U(26, userEntity.getCanUserUnblock() ? 1L : 0L);
                // The id is bound a second time because it also selects the row to update.
                statement.U(27, userEntity.getId());
            }

            @Override
            public String c() {
                // With OR ABORT, a constraint failure rolls back only this statement and raises an
                // error.
                return "UPDATE OR ABORT `users` SET `id` = ?,`uid` = ?,`username` = ?,`display_name` = ?,`bio` = ?,`gender` = ?,`email` = ?,`is_email_verified` = ?,`phone_number` = ?,`profile_pic` = ?,`cover_image` = ?,`following` = ?,`verified` = ?,`original` = ?,`popular` = ?,`disabled` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`followers_count` = ?,`followings_count` = ?,`videos_count` = ?,`video_likes_count` = ?,`video_views_count` = ?,`is_user_block` = ?,`can_user_unblock` = ? WHERE `id` = ?";
            }
        };
        this.deleteOrphansStatement = new r0_2(db) {
            @Override
            public String c() {
                // This deletes every user that owns no video, which is why the users table depends
                // on the videos table.
                return "DELETE FROM users WHERE NOT EXISTS (SELECT user_id FROM videos WHERE videos.user_id = users.id)";
            }
        };
        this.deleteAllStatement = new r0_2(db) {
            @Override
            public String c() {
                return "DELETE FROM users";
            }
        };
    }

    @Override
    public Object checkItem(Object item, we.d_2 continuation) {
        UserEntity entity = (UserEntity) item;
        return l_2.b(this.database, true, new InsertUserCallable(this, entity), continuation);
    }

    @Override
    public Object checkItems(final List<? extends UserEntity> entities, we.d_2<? super List<Long>> continuation) {
        return l_2.b(this.database, true, new Callable() {
            public Object call() {
                k0_2 db = UserDaoImpl.this.database;
                // The order is: check access, begin the transaction, mark it successful, then
                // always end it in finally. A failure before n() rolls back the whole batch.
                db.a();
                db.i();
                try {
                    // The result holds one row id per entity; an ignored duplicate gets -1.
                    List<Long> result = UserDaoImpl.this.insertAdapter.h(entities);
                    db.n();
                    return result;
                } finally {
                    db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object commitItem(Object item, we.d_2 continuation) {
        UserEntity entity = (UserEntity) item;
        return l_2.b(this.database, true, new UpdateUserCallable(this, entity), continuation);
    }

    @Override
    public Object commitItems(final List<? extends UserEntity> entities, we.d_2<? super Integer> continuation) {
        return l_2.b(this.database, true, new Callable() {
            public Object call() {
                k0_2 db = UserDaoImpl.this.database;
                db.a();
                db.i();
                try {
                    // This is the total number of rows changed; entities whose id is missing count
                    // as 0.
                    int result = UserDaoImpl.this.updateAdapter.g(entities) + 0;
                    db.n();
                    return result;
                } finally {
                    db.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object processAll(List<? extends UserEntity> set, we.d_2<? super k_2> continuation) {
        // This runs the whole list through DaoInvoker under a transaction wrapper.
        return n0_2.b(this.database, new DaoInvoker(this, set), continuation);
    }

    @Override
    public Object clearUsers(we.d_2<? super k_2> continuation) {
        return l_2.b(this.database, true, new Callable() {
            public k_2 call() {
                // The statement is acquired before the transaction starts and is released in
                // finally, so it goes back even on failure.
                t1.e_2 statement = UserDaoImpl.this.deleteAllStatement.a();
                k0_2 db = UserDaoImpl.this.database;
                db.a();
                db.i();
                try {
                    statement.C();
                    db.n();
                    return k_2.a;
                } finally {
                    db.j();
                    // The statement is released after the transaction ends, so it can be reused.
                    UserDaoImpl.this.deleteAllStatement.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearCache(we.d_2<? super k_2> continuation) {
        return l_2.b(this.database, true, new Callable() {
            public k_2 call() {
                t1.e_2 statement = UserDaoImpl.this.deleteOrphansStatement.a();
                k0_2 db = UserDaoImpl.this.database;
                db.a();
                db.i();
                try {
                    statement.C();
                    db.n();
                    return k_2.a;
                } finally {
                    db.j();
                    UserDaoImpl.this.deleteOrphansStatement.d(statement);
                }
            }
        }, continuation);
    }
}
