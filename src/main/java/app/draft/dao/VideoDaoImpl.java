/*
 * Stores and reads cached video rows in a local Room/SQLite database, along with a separate list
 * of viewed video ids. Inserts and updates go through entity adapters. Every write runs in its own
 * transaction through CoroutinesRoom, so a failure rolls back the whole call. The read side
 * exposes one Flow that selects all videos oldest first. For each emission it batch-loads the
 * sounds and users that the videos point to, and joins them into VideoData items in memory. The
 * delete statement that matches against viewed_videos depends on call order: it must run while
 * those rows still exist, which means before deleteAllViewed clears them.
 */
package app.draft.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import tiktok.video.app.data.sound.local.model.SoundEntity;
import tiktok.video.app.data.user.local.model.UserEntity;
import tiktok.video.app.data.video.local.model.VideoData;
import tiktok.video.app.data.video.local.model.VideoEntity;
import tiktok.video.app.data.video.local.model.ViewedVideo;

/**
 * Every public operation is a suspend-style method that takes a Continuation and returns the
 * coroutine result object. The callers see a plain suspend function. All operations share the one
 * RoomDatabase passed to the constructor, along with the adapters and statements built there.
 */
public final class VideoDaoImpl extends VideoDao {
  /**
   * Every callable begins and ends its transaction on this instance. The Flow in getAll also
   * registers its table observers here, so writes made through this DAO are what cause the Flow to
   * emit again.
   */
  public final RoomDatabase database;

  /**
   * Backs checkItem and checkItems. Because the statement is INSERT OR IGNORE, a video whose id
   * already exists keeps its stored row unchanged instead of being replaced by the new values.
   */
  public final EntityInsertionAdapter<VideoEntity> videoInsertionAdapter;

  /**
   * Records that a video was seen. Its single column, video_id, is what
   * deleteVideosWithViewedStatement matches against the videos table.
   */
  public final EntityInsertionAdapter<ViewedVideo> viewedVideoInsertionAdapter;

  /**
   * Backs the commit methods. It rewrites every column of the row whose id equals the entity's id.
   * An entity with no matching row changes nothing, and that row adds nothing to the returned
   * count.
   */
  public final EntityDeletionOrUpdateAdapter<VideoEntity> videoUpdateAdapter;

  /**
   * Holds one reusable statement that empties viewed_videos. It is acquired and released around
   * each deleteAllViewed call.
   */
  public final SharedSQLiteStatement deleteViewedVideosStatement;

  /**
   * Reused by deleteOldViewed. It is kept apart from the statement that empties viewed_videos, so
   * callers can delete the matched videos before clearing the viewed list.
   */
  public final SharedSQLiteStatement deleteVideosWithViewedStatement;

  /**
   * Reused by deleteAll. It removes every row of videos and leaves the sounds, users and
   * viewed_videos tables untouched.
   */
  public final SharedSQLiteStatement deleteAllVideosStatement;

  /**
   * Builds every adapter and shared statement once, up front. Their SQL strings are compiled
   * lazily when a statement is first acquired, and are reused on later calls rather than rebuilt
   * each time.
   */
  public VideoDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.videoInsertionAdapter = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the 1-based positions used in bind below. Adding, removing or
        // reordering a column here needs the same change in bind, or values land in the wrong
        // columns.
        return "INSERT OR IGNORE INTO `videos` (`id`,`url`,`hls_url`,`description`,`thumbnail`,`is_liked`,`likes_count`,`comments_count`,`shares_count`,`gif`,`is_private`,`is_pinned`,`comments_allowed`,`duets_allowed`,`views_count`,`user_id`,`sound_id`,`is_original_sound`,`is_duet`,`promo_link`,`created_at`,`updated_at`,`deleted_at`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoEntity entity) {
        // Position 1 is the primary key. Each nullable String column is bound as SQL NULL when its
        // getter returns null, and as text otherwise. This keeps a missing url or description from
        // being stored as the word "null".
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getHlsUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHlsUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        final int _tmp;
        // Booleans are stored as integers 1 or 0, so is_liked true binds 1. getAll reads them back
        // with a not-zero test.
        _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getLikesCount());
        statement.bindLong(8, entity.getCommentsCount());
        statement.bindLong(9, entity.getSharesCount());
        if (entity.getGif() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGif());
        }
        final int _tmp_1;
        _tmp_1 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getCommentsAllowed() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getDuetsAllowed() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        statement.bindLong(15, entity.getViewsCount());
        // user_id and sound_id are the keys that getAll later collects to batch-load the matching
        // users and sounds rows. A video whose ids match no stored row gets a null user or sound.
        statement.bindLong(16, entity.getUserId());
        statement.bindLong(17, entity.getSoundId());
        final int _tmp_5;
        _tmp_5 = entity.isOriginalSound() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isDuet() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (entity.getPromoLink() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPromoLink());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDeletedAt());
        }
        // The timestamp is bound as a long. getAll sorts by this column in ascending order, so it
        // decides the order of the emitted list.
        statement.bindLong(24, entity.getTimestamp());
      }
    };
    this.viewedVideoInsertionAdapter = new EntityInsertionAdapter<ViewedVideo>(__db) {
      @Override
      public String createQuery() {
        // A duplicate video_id is silently skipped rather than failing the insert. Marking the
        // same video as viewed twice therefore leaves a single row.
        return "INSERT OR IGNORE INTO `viewed_videos` (`video_id`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViewedVideo entity) {
        statement.bindLong(1, entity.getVideoId());
      }
    };
    new AtomicBoolean(false);
    this.videoUpdateAdapter = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 25 placeholders: 24 for the SET list in the same column order as the insert,
        // then one for the WHERE id. The SET also writes id, so the update never moves a row to a
        // new key.
        return "UPDATE OR ABORT `videos` SET `id` = ?,`url` = ?,`hls_url` = ?,`description` = ?,`thumbnail` = ?,`is_liked` = ?,`likes_count` = ?,`comments_count` = ?,`shares_count` = ?,`gif` = ?,`is_private` = ?,`is_pinned` = ?,`comments_allowed` = ?,`duets_allowed` = ?,`views_count` = ?,`user_id` = ?,`sound_id` = ?,`is_original_sound` = ?,`is_duet` = ?,`promo_link` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoEntity entity) {
        // Positions 1 through 24 mirror the insert binding exactly, including the null handling
        // for strings and the 1/0 mapping for booleans.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getHlsUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHlsUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        final int _tmp;
        _tmp = entity.isLiked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getLikesCount());
        statement.bindLong(8, entity.getCommentsCount());
        statement.bindLong(9, entity.getSharesCount());
        if (entity.getGif() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGif());
        }
        final int _tmp_1;
        _tmp_1 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isPinned() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getCommentsAllowed() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getDuetsAllowed() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        statement.bindLong(15, entity.getViewsCount());
        statement.bindLong(16, entity.getUserId());
        statement.bindLong(17, entity.getSoundId());
        final int _tmp_5;
        _tmp_5 = entity.isOriginalSound() ? 1 : 0;
        statement.bindLong(18, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isDuet() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
        if (entity.getPromoLink() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPromoLink());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDeletedAt());
        }
        statement.bindLong(24, entity.getTimestamp());
        // Position 25 is the WHERE key, bound from the same getId() as position 1. The row being
        // matched and the id written into it are therefore always the same value.
        statement.bindLong(25, entity.getId());
      }
    };
    this.deleteViewedVideosStatement = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Clears every viewed_videos row with no filter, and leaves videos untouched.
        final String query = "DELETE FROM viewed_videos";
        return query;
      }
    };
    // Removes every video whose id appears in `viewed_videos`. The `viewed_videos` rows themselves
    // stay until `deleteAllViewed` runs.
    this.deleteVideosWithViewedStatement = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // EXISTS is tested per videos row as a correlated subquery. For example, viewed ids 3 and
        // 7 with videos 3, 5 and 7 remove 3 and 7 and keep 5.
        final String query = "DELETE FROM videos WHERE EXISTS (SELECT video_id FROM viewed_videos WHERE viewed_videos.video_id = videos.id)";
        return query;
      }
    };
    this.deleteAllVideosStatement = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every cached video row at once.
        final String query = "DELETE FROM videos";
        return query;
      }
    };
  }

  @Override
  public Object checkItem(final VideoEntity video, final Continuation<? super Long> _continuation) {
    // Hands the work to InsertVideoCallable, which receives this DAO and the video. The true flag
    // has Room run it inside a transaction, on a query dispatcher suited to blocking database
    // work.
    return CoroutinesRoom.execute(database, true, new InsertVideoCallable(this, video), _continuation);
  }

  @Override
  public Object checkItems(final List<? extends VideoEntity> videos,
      final Continuation<? super List<Long>> _continuation) {
    // The whole list is inserted in one transaction. If any row throws, none of the list is kept.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Fails fast when the calling thread is already inside a suspending withTransaction block.
        // There, a blocking beginTransaction on this thread could wait on the transaction that is
        // already held.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // Returns one row id per input video, in input order. Rows skipped by OR IGNORE do not
          // produce a new insert for that position.
          final List<Long> _result = videoInsertionAdapter.insertAndReturnIdsList(videos);
          // Without this call, endTransaction in the finally block would roll the inserts back
          // even though no exception was thrown.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object commitItem(final VideoEntity video, final Continuation<? super Integer> _continuation) {
    // Delegates to UpdateVideoCallable with this DAO and the video, running it as a write inside a
    // transaction.
    return CoroutinesRoom.execute(database, true, new UpdateVideoCallable(this, video), _continuation);
  }

  @Override
  public Object commitItems(final List<? extends VideoEntity> videos,
      final Continuation<? super Integer> _continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // handleMultiple runs the update once per entity and adds up the changed-row counts. For
          // example, three videos of which two exist in the table give a total of 2.
          final Integer _total = videoUpdateAdapter.handleMultiple(videos);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object processAll(final List<? extends VideoEntity> networkVideos,
      final Continuation<? super Unit> _continuation) {
    // Runs the BatchDraftTransaction body inside one suspending transaction. Every step inside it
    // commits or rolls back together with the others.
    return RoomDatabaseKt.withTransaction(database, new BatchDraftTransaction(this, networkVideos),
            _continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens. It is released in the
        // finally block, even on failure, so later calls can acquire it again.
        final SupportSQLiteStatement _stmt = deleteAllVideosStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were removed, but the count is thrown away
          // and the method yields only Unit.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllVideosStatement.release(_stmt);
        }
      }
    }, _continuation);
  }

  @Override
  public Object deleteAllViewed(final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Follows the same acquire, begin, execute, commit, end and release order as deleteAll,
        // but on the statement for the viewed_videos table.
        final SupportSQLiteStatement _stmt = deleteViewedVideosStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteViewedVideosStatement.release(_stmt);
        }
      }
    }, _continuation);
  }

  /**
   * Deletes the viewed videos from `videos` in one statement. Running `deleteAllViewed` first
   * would leave nothing to match, so this must run before it.
   */
  @Override
  public Object deleteOldViewed(final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The delete and its EXISTS subquery run as one statement. No viewed_videos row can change
        // between picking the matching ids and removing them.
        final SupportSQLiteStatement _stmt = deleteVideosWithViewedStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteVideosWithViewedStatement.release(_stmt);
        }
      }
    }, _continuation);
  }

  @Override
  public Flow<List<VideoData>> getAll() {
    // Oldest entries come first by the timestamp column. The statement has no bind arguments, so
    // it is acquired with a count of 0.
    final String _sql = "SELECT * from videos ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the callable whenever any of sounds, users or videos changes. A change to
    // any related user or sound therefore re-emits the full joined list.
    return CoroutinesRoom.createFlow(database, true, new String[] {"sounds","users","videos"}, new Callable<List<VideoData>>() {
      @Override
      @Nullable
      public List<VideoData> call() throws Exception {
        database.assertNotSuspendingTransaction();
        // A transaction wraps the main query and both batch fetches, so the video rows and their
        // related sounds and users are read from a single consistent database state.
        database.beginTransaction();
        try {
          // Passing true lets DBUtil copy the cursor when the query might otherwise be cut off in
          // a windowed cursor. That matters because the rows are walked twice below.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHlsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hls_url");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
            final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes_count");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
            final int _cursorIndexOfSharesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shares_count");
            final int _cursorIndexOfGif = CursorUtil.getColumnIndexOrThrow(_cursor, "gif");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_private");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
            final int _cursorIndexOfCommentsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_allowed");
            final int _cursorIndexOfDuetsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "duets_allowed");
            final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views_count");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_id");
            final int _cursorIndexOfIsOriginalSound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_original_sound");
            final int _cursorIndexOfIsDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_duet");
            final int _cursorIndexOfPromoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_link");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // The first pass over the cursor only gathers distinct keys into these maps. Each
            // related table is then queried once rather than once per video.
            final LongSparseArray<SoundEntity> _collectionSound = new LongSparseArray<SoundEntity>(10);
            final LongSparseArray<UserEntity> _collectionUser = new LongSparseArray<UserEntity>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfSoundId);
              // A null value acts as a placeholder for the key, and repeated keys collapse into
              // one entry. For example, five videos that use two sounds give two keys.
              _collectionSound.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
              _collectionUser.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again from the
            // first video.
            _cursor.moveToPosition(-1);
            // Each fetch fills its map's placeholder values in place. The lookups in the loop
            // below depend on both fetches having completed first.
            __fetchRelationshipsoundsAscomTiktokVideoAppDataSoundLocalModelSoundEntity(_collectionSound);
            __fetchRelationshipusersAscomTiktokVideoAppDataUserLocalModelUserEntity(_collectionUser);
            final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VideoEntity _tmpVideo;
              // The embedded video becomes null only when every one of its 24 columns is NULL in
              // this row. Any single non-null column yields a full VideoEntity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfHlsUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfIsLiked) && _cursor.isNull(_cursorIndexOfLikesCount) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfSharesCount) && _cursor.isNull(_cursorIndexOfGif) && _cursor.isNull(_cursorIndexOfIsPrivate) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfCommentsAllowed) && _cursor.isNull(_cursorIndexOfDuetsAllowed) && _cursor.isNull(_cursorIndexOfViewsCount) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfSoundId) && _cursor.isNull(_cursorIndexOfIsOriginalSound) && _cursor.isNull(_cursorIndexOfIsDuet) && _cursor.isNull(_cursorIndexOfPromoLink) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpVideo = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpHlsUrl;
                if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
                  _tmpHlsUrl = null;
                } else {
                  _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                  _tmpThumbnail = null;
                } else {
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final boolean _tmpIsLiked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                // Any non-zero stored value reads as true, so 1 gives true and 0 gives false. This
                // matches the 1/0 mapping used on insert.
                _tmpIsLiked = _tmp != 0;
                final long _tmpLikesCount;
                _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
                final long _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                final long _tmpSharesCount;
                _tmpSharesCount = _cursor.getLong(_cursorIndexOfSharesCount);
                final String _tmpGif;
                if (_cursor.isNull(_cursorIndexOfGif)) {
                  _tmpGif = null;
                } else {
                  _tmpGif = _cursor.getString(_cursorIndexOfGif);
                }
                final boolean _tmpIsPrivate;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
                _tmpIsPrivate = _tmp_1 != 0;
                final boolean _tmpIsPinned;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
                _tmpIsPinned = _tmp_2 != 0;
                final boolean _tmpCommentsAllowed;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCommentsAllowed);
                _tmpCommentsAllowed = _tmp_3 != 0;
                final boolean _tmpDuetsAllowed;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDuetsAllowed);
                _tmpDuetsAllowed = _tmp_4 != 0;
                final long _tmpViewsCount;
                _tmpViewsCount = _cursor.getLong(_cursorIndexOfViewsCount);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpSoundId;
                _tmpSoundId = _cursor.getInt(_cursorIndexOfSoundId);
                final boolean _tmpIsOriginalSound;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsOriginalSound);
                _tmpIsOriginalSound = _tmp_5 != 0;
                final boolean _tmpIsDuet;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsDuet);
                _tmpIsDuet = _tmp_6 != 0;
                final String _tmpPromoLink;
                if (_cursor.isNull(_cursorIndexOfPromoLink)) {
                  _tmpPromoLink = null;
                } else {
                  _tmpPromoLink = _cursor.getString(_cursorIndexOfPromoLink);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final String _tmpDeletedAt;
                if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _tmpVideo = new VideoEntity(_tmpId,_tmpUrl,_tmpHlsUrl,_tmpDescription,_tmpThumbnail,_tmpIsLiked,_tmpLikesCount,_tmpCommentsCount,_tmpSharesCount,_tmpGif,_tmpIsPrivate,_tmpIsPinned,_tmpCommentsAllowed,_tmpDuetsAllowed,_tmpViewsCount,_tmpUserId,_tmpSoundId,_tmpIsOriginalSound,_tmpIsDuet,_tmpPromoLink,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpTimestamp);
              }
              final SoundEntity _tmpSoundEntity;
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfSoundId);
              // The map lookup returns null if no sounds row matched this sound_id. A placeholder
              // that was never filled stays null.
              _tmpSoundEntity = _collectionSound.get(_tmpKey_2);
              final UserEntity _tmpUserEntity;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfUserId);
              // The same rule applies to users: when no users row has this user_id, the VideoData
              // carries a null user.
              _tmpUserEntity = _collectionUser.get(_tmpKey_3);
              final VideoData _item = new VideoData(_tmpVideo,_tmpSoundEntity,_tmpUserEntity);
              _result.add(_item);
            }
            // The transaction only performs reads, but it is marked successful so it ends with a
            // normal commit.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The RoomSQLiteQuery is reused by every re-run of the Flow. It goes back to the pool only
      // when this callable is finalized, not after each emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertViewedVideo(final ViewedVideo viewedVideo, final Continuation<? super Long> _continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          // Returns the new row id. Under INSERT OR IGNORE, a video_id that is already present
          // produces no new row.
          final Long _result = viewedVideoInsertionAdapter.insertAndReturnId(viewedVideo);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, _continuation);
  }

  /**
   * Fills the given map in place, replacing each key's null placeholder with the SoundEntity whose
   * id equals that key. The caller holds a transaction around this call.
   */
  public final void __fetchRelationshipsoundsAscomTiktokVideoAppDataSoundLocalModelSoundEntity(
      @NonNull final LongSparseArray<SoundEntity> _map) {
    // An empty map means no videos were found, so no query is built. An IN () list with no
    // placeholders is not valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The keys are split into chunks no larger than the bind-parameter limit, with one recursive
      // call per chunk. With a limit of 999, 2100 keys are queried as chunks of 999, 999 and 102.
      LongSparseArray<SoundEntity> _tmpInnerMap = new LongSparseArray<SoundEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the keys in index order, and each key is copied into the chunk with a null
        // placeholder.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsoundsAscomTiktokVideoAppDataSoundLocalModelSoundEntity(_tmpInnerMap);
          // Copies the chunk's found entities back into the caller's map. Keys that had no
          // matching row keep their null value.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SoundEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partly filled chunk, which holds whatever keys remain after the full
      // chunks.
      if(_tmpIndex > 0) {
        __fetchRelationshipsoundsAscomTiktokVideoAppDataSoundLocalModelSoundEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so the oversized map is never also sent as a single query.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The fixed select list makes the column positions 0 through 13 below correct. Reordering it
    // would break those hard-coded indexes.
    _stringBuilder.append("SELECT `id`,`name`,`description`,`url`,`thumbnail`,`is_original`,`user_id`,`is_liked`,`likes_count`,`videos_count`,`duration`,`created_at`,`updated_at`,`deleted_at` FROM `sounds` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key, so three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions are 1-based and follow the map's key order, one long per key.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the id column is missing from the result, the method returns early and every
      // placeholder stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfThumbnail = 4;
      final int _cursorIndexOfIsOriginal = 5;
      final int _cursorIndexOfUserId = 6;
      final int _cursorIndexOfIsLiked = 7;
      final int _cursorIndexOfLikesCount = 8;
      final int _cursorIndexOfVideosCount = 9;
      final int _cursorIndexOfDuration = 10;
      final int _cursorIndexOfCreatedAt = 11;
      final int _cursorIndexOfUpdatedAt = 12;
      final int _cursorIndexOfDeletedAt = 13;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id was requested are converted. Any other row is skipped.
        if (_map.containsKey(_tmpKey)) {
          final SoundEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          // is_original is read as a nullable Boolean with three possible outcomes. NULL gives
          // null, 0 gives false, and any other value gives true.
          final Boolean _tmpIsOriginal;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsOriginal)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsOriginal);
          }
          if (_tmp == null) {
            _tmpIsOriginal = null;
          } else {
            _tmpIsOriginal = _tmp != 0;
          }
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final Boolean _tmpIsLiked;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsLiked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLiked);
          }
          if (_tmp_1 == null) {
            _tmpIsLiked = null;
          } else {
            _tmpIsLiked = _tmp_1 != 0;
          }
          // likes_count and videos_count keep NULL as null rather than falling back to 0.
          final Long _tmpLikesCount;
          if (_cursor.isNull(_cursorIndexOfLikesCount)) {
            _tmpLikesCount = null;
          } else {
            _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
          }
          final Long _tmpVideosCount;
          if (_cursor.isNull(_cursorIndexOfVideosCount)) {
            _tmpVideosCount = null;
          } else {
            _tmpVideosCount = _cursor.getLong(_cursorIndexOfVideosCount);
          }
          final long _tmpDuration;
          // duration is read as a primitive long, with no null check.
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          _item_1 = new SoundEntity(_tmpId,_tmpName,_tmpDescription,_tmpUrl,_tmpThumbnail,_tmpIsOriginal,_tmpUserId,_tmpIsLiked,_tmpLikesCount,_tmpVideosCount,_tmpDuration,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          // Replaces the null placeholder for this key with the built entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes or throws.
      _cursor.close();
    }
  }

  /**
   * Works like the sounds fetch, but fills UserEntity values from the users table, with the same
   * empty check, chunking and placeholder rules.
   */
  public final void __fetchRelationshipusersAscomTiktokVideoAppDataUserLocalModelUserEntity(
      @NonNull final LongSparseArray<UserEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are split into chunks sized to the bind-parameter limit, and each full chunk is
      // fetched recursively and merged back.
      LongSparseArray<UserEntity> _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipusersAscomTiktokVideoAppDataUserLocalModelUserEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The final partial chunk is fetched and merged here, and the method then returns without
      // querying the whole map.
      if(_tmpIndex > 0) {
        __fetchRelationshipusersAscomTiktokVideoAppDataUserLocalModelUserEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // There are 26 columns, whose order fixes the hard-coded positions 0 through 25 below.
    _stringBuilder.append("SELECT `id`,`uid`,`username`,`display_name`,`bio`,`gender`,`email`,`is_email_verified`,`phone_number`,`profile_pic`,`cover_image`,`following`,`verified`,`original`,`popular`,`disabled`,`created_at`,`updated_at`,`deleted_at`,`followers_count`,`followings_count`,`videos_count`,`video_likes_count`,`video_views_count`,`is_user_block`,`can_user_unblock` FROM `users` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is appended per distinct user id gathered from the video rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the id column is missing, the method returns early and every requested user stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are valid only because they match the select list order above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUid = 1;
      final int _cursorIndexOfUsername = 2;
      final int _cursorIndexOfDisplayName = 3;
      final int _cursorIndexOfBio = 4;
      final int _cursorIndexOfGender = 5;
      final int _cursorIndexOfEmail = 6;
      final int _cursorIndexOfIsEmailVerified = 7;
      final int _cursorIndexOfPhoneNumber = 8;
      final int _cursorIndexOfProfilePic = 9;
      final int _cursorIndexOfCoverImage = 10;
      final int _cursorIndexOfFollowing = 11;
      final int _cursorIndexOfVerified = 12;
      final int _cursorIndexOfOriginal = 13;
      final int _cursorIndexOfPopular = 14;
      final int _cursorIndexOfDisabled = 15;
      final int _cursorIndexOfCreatedAt = 16;
      final int _cursorIndexOfUpdatedAt = 17;
      final int _cursorIndexOfDeletedAt = 18;
      final int _cursorIndexOfFollowersCount = 19;
      final int _cursorIndexOfFollowingsCount = 20;
      final int _cursorIndexOfVideosCount = 21;
      final int _cursorIndexOfVideoLikesCount = 22;
      final int _cursorIndexOfVideoViewsCount = 23;
      final int _cursorIndexOfIsUserBlock = 24;
      final int _cursorIndexOfCanUserUnblock = 25;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids not present in the map are ignored.
        if (_map.containsKey(_tmpKey)) {
          final UserEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpBio;
          if (_cursor.isNull(_cursorIndexOfBio)) {
            _tmpBio = null;
          } else {
            _tmpBio = _cursor.getString(_cursorIndexOfBio);
          }
          final String _tmpGender;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final boolean _tmpIsEmailVerified;
          final int _tmp;
          // is_email_verified is a primitive boolean, and any non-zero value reads as true. Unlike
          // the nullable sound flags, it has no null case.
          _tmp = _cursor.getInt(_cursorIndexOfIsEmailVerified);
          _tmpIsEmailVerified = _tmp != 0;
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final String _tmpProfilePic;
          if (_cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePic = null;
          } else {
            _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
          }
          final String _tmpCoverImage;
          if (_cursor.isNull(_cursorIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          }
          final boolean _tmpFollowing;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFollowing);
          _tmpFollowing = _tmp_1 != 0;
          final boolean _tmpVerified;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfVerified);
          _tmpVerified = _tmp_2 != 0;
          final boolean _tmpOriginal;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOriginal);
          _tmpOriginal = _tmp_3 != 0;
          final boolean _tmpPopular;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPopular);
          _tmpPopular = _tmp_4 != 0;
          final boolean _tmpDisabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfDisabled);
          _tmpDisabled = _tmp_5 != 0;
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          final String _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          // The five count columns are read as primitive longs.
          final long _tmpFollowersCount;
          _tmpFollowersCount = _cursor.getLong(_cursorIndexOfFollowersCount);
          final long _tmpFollowingsCount;
          _tmpFollowingsCount = _cursor.getLong(_cursorIndexOfFollowingsCount);
          final long _tmpVideosCount;
          _tmpVideosCount = _cursor.getLong(_cursorIndexOfVideosCount);
          final long _tmpVideoLikesCount;
          _tmpVideoLikesCount = _cursor.getLong(_cursorIndexOfVideoLikesCount);
          final long _tmpVideoViewsCount;
          _tmpVideoViewsCount = _cursor.getLong(_cursorIndexOfVideoViewsCount);
          final boolean _tmpIsUserBlock;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsUserBlock);
          _tmpIsUserBlock = _tmp_6 != 0;
          final boolean _tmpCanUserUnblock;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanUserUnblock);
          _tmpCanUserUnblock = _tmp_7 != 0;
          // The constructor arguments follow the select list order, ending with the block flags.
          _item_1 = new UserEntity(_tmpId,_tmpUid,_tmpUsername,_tmpDisplayName,_tmpBio,_tmpGender,_tmpEmail,_tmpIsEmailVerified,_tmpPhoneNumber,_tmpProfilePic,_tmpCoverImage,_tmpFollowing,_tmpVerified,_tmpOriginal,_tmpPopular,_tmpDisabled,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpFollowersCount,_tmpFollowingsCount,_tmpVideosCount,_tmpVideoLikesCount,_tmpVideoViewsCount,_tmpIsUserBlock,_tmpCanUserUnblock);
          // The built user replaces the null placeholder for this key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not the read loop throws.
      _cursor.close();
    }
  }
}
