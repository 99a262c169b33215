/*
 * Stores draft video inputs in the video_drafts table through Room: single and batch inserts that
 * skip conflicting rows, updates matched on created_at, a full delete, a delete by uri, and a Flow
 * of all rows. The constructor builds the insertion and update adapters and two shared delete
 * statements once; InsertDraftCallable and UpdateDraftCallable reach into the database and adapter
 * fields directly. Apart from process, which goes through withTransaction, every write runs on
 * CoroutinesRoom.execute in begin, mark-successful, end order, so an exception rolls its changes
 * back. Insert and update bind the same fourteen columns in one order, and getAll reads them back
 * by name.
 */
package app.draft.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import tiktok.video.app.data.video.local.model.VideoInputEntity;

public final class VideoDraftDao extends VideoInputDao {
   /**
    * Read directly by InsertDraftCallable and UpdateDraftCallable, which open their transactions
    * on it.
    */
   public final RoomDatabase database;
   /**
    * Built once here and reused by both the single and the batch insert; its statement is compiled
    * from createQuery.
    */
   public final EntityInsertionAdapter<VideoInputEntity> insertionAdapter;
   /**
    * Updates rows matched by created_at; handle and handleMultiple return the number of rows
    * changed.
    */
   public final EntityDeletionOrUpdateAdapter<VideoInputEntity> updateAdapter;
   /**
    * Each SharedSQLiteStatement hands out one reusable compiled statement, so every acquire must
    * be paired with a release.
    */
   public final SharedSQLiteStatement deleteAllStatement;
   public final SharedSQLiteStatement deleteByUriStatement;

   public VideoDraftDao(RoomDatabase database) {
      super();
      this.database = database;
      // INSERT OR IGNORE leaves an existing conflicting row untouched rather than failing, and the
      // skipped insert reports id -1.
      this.insertionAdapter = new EntityInsertionAdapter<VideoInputEntity>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `video_drafts` (`created_at`,`sound_id`,`hashtag`,`competition_id`,`duet_username`,`duet_uallowed`,`uri`,`is_from_deeplink`,`content_source`,`description`,`is_private`,`comment_allowed`,`language_code`,`selected_categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds parameters 1 to 14 in the column order of the query; nullable strings bind NULL
         // explicitly because Android's bindString rejects null.
         @Override
         public void bind(SupportSQLiteStatement statement, VideoInputEntity entity) {
            statement.bindLong(1, entity.getCreatedAt());
            statement.bindLong(2, entity.getSoundId());
            if (entity.getHashtag() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getHashtag());
            }

            statement.bindLong(4, entity.getCompetitionId());
            if (entity.getDuetUsername() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getDuetUsername());
            }

            // Booleans are stored as 1 or 0, so duetAllowed true binds 1L and false binds 0L.
            statement.bindLong(6, entity.getDuetAllowed() ? 1L : 0L);
            if (entity.getUri() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getUri());
            }

            statement.bindLong(8, entity.isFromDeeplink() ? 1L : 0L);
            if (entity.getContentSource() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getContentSource());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getDescription());
            }

            statement.bindLong(11, entity.isPrivate() ? 1L : 0L);
            statement.bindLong(12, entity.getCommentsAllowed() ? 1L : 0L);
            if (entity.getLanguageCode() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getLanguageCode());
            }

            if (entity.getSelectedCategories() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getSelectedCategories());
            }

         }
      };
      new AtomicBoolean(false);
      // Binds the same fourteen values in the same order as the insert, then createdAt once more
      // as parameter 15 for the WHERE clause.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoInputEntity>(database) {
            @Override
            public String createQuery() {
            return "UPDATE OR ABORT `video_drafts` SET `created_at` = ?,`sound_id` = ?,`hashtag` = ?,`competition_id` = ?,`duet_username` = ?,`duet_uallowed` = ?,`uri` = ?,`is_from_deeplink` = ?,`content_source` = ?,`description` = ?,`is_private` = ?,`comment_allowed` = ?,`language_code` = ?,`selected_categories` = ? WHERE `created_at` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, VideoInputEntity entity) {
            statement.bindLong(1, entity.getCreatedAt());
            statement.bindLong(2, entity.getSoundId());
            if (entity.getHashtag() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getHashtag());
            }

            statement.bindLong(4, entity.getCompetitionId());
            if (entity.getDuetUsername() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getDuetUsername());
            }

            statement.bindLong(6, entity.getDuetAllowed() ? 1L : 0L);
            if (entity.getUri() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getUri());
            }

            statement.bindLong(8, entity.isFromDeeplink() ? 1L : 0L);
            if (entity.getContentSource() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getContentSource());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getDescription());
            }

            statement.bindLong(11, entity.isPrivate() ? 1L : 0L);
            statement.bindLong(12, entity.getCommentsAllowed() ? 1L : 0L);
            if (entity.getLanguageCode() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getLanguageCode());
            }

            if (entity.getSelectedCategories() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getSelectedCategories());
            }

            // Parameter 15 is the row key: an entity with createdAt 1000 rewrites the row whose
            // created_at is 1000, also setting created_at to that same 1000.
            statement.bindLong(15, entity.getCreatedAt());
         }
      };
      // Clears every draft row; kept as a shared statement so the compiled SQL is reused across
      // calls.
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
            return "DELETE FROM video_drafts";
         }
      };
      // Its single placeholder is bound per call inside deleteByUri.
      this.deleteByUriStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
            return "DELETE from video_drafts where uri = ?";
         }
      };
   }

   /**
    * With inTransaction true Room runs the callable on its transaction executor; the continuation
    * receives the row id, or -1 for an ignored insert.
    */
   @Override
   public Object checkItem(VideoInputEntity entity, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertDraftCallable(this, entity), continuation);
   }

   /**
    * Inserts the whole list in one transaction, so one failure rolls back every row; the result
    * holds one id per entity in list order, -1 for each ignored one, and an empty list for empty
    * input.
    */
   @Override
   public Object checkItems(List<? extends VideoInputEntity> entities, Continuation<? super List<Long>> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
         @Override
         public List<Long> call() {
            // Throws when called from a coroutine context inherited from a suspending transaction,
            // where this blocking transaction may not run.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();

            try {
               List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
               database.setTransactionSuccessful();
               return ids;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * The continuation receives the count of rows changed, which is 0 when no row has that
    * created_at.
    */
   @Override
   public Object commitItem(VideoInputEntity entity, Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(this.database, true, new UpdateDraftCallable(this, entity), continuation);
   }

   /**
    * Updates each entity by its created_at in one transaction, so any failure undoes all of them.
    */
   @Override
   public Object commitItems(List<? extends VideoInputEntity> entities, Continuation<? super Integer> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable() {
         @Override
         public Integer call() {
            database.assertNotSuspendingTransaction();
            database.beginTransaction();

            Integer updatedCount;
            try {
               // handleMultiple sums the per-entity counts: three entities of which two match a
               // stored created_at yield 2.
               updatedCount = 0 + updateAdapter.handleMultiple(entities);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return updatedCount;
         }
      }, continuation);
   }

   /**
    * Unlike the other writes, this hands an InsertDraftTransaction to Room's suspending
    * withTransaction, so the work of its BatchResolver.processItem call runs inside one database
    * transaction.
    */
   @Override
   public Object process(VideoInputEntity entity, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new InsertDraftTransaction(this, entity), continuation);
   }

   @Override
   public Object deleteAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Acquired before the transaction opens; both exit paths below release it so later
            // calls can acquire it again.
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            database.assertNotSuspendingTransaction();
            database.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable error) {
               database.endTransaction();
               deleteAllStatement.release(statement);
               throw error;
            }

            // The success path keeps the same end-then-release order as the catch block.
            database.endTransaction();
            // Frees the shared statement so it can be acquired again
            deleteAllStatement.release(statement);

            return result;
         }
      }, continuation);
   }

   /**
    * Deletes drafts whose uri equals the argument; a null uri binds NULL, and since uri = NULL is
    * never true in SQL, no rows are deleted.
    */
   @Override
   public Object deleteByUri(String uri, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement statement = deleteByUriStatement.acquire();
            // Bound right after acquire and before the transaction opens, so each call sets its
            // own uri on the shared statement.
            if (uri == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, uri);
            }

            database.assertNotSuspendingTransaction();
            database.beginTransaction();

            Unit result;
            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable error) {
               database.endTransaction();
               deleteByUriStatement.release(statement);
               throw error;
            }

            database.endTransaction();
            // Frees the shared statement so it can be acquired again
            deleteByUriStatement.release(statement);

            return result;
         }
      }, continuation);
   }

   /**
    * Returns a Flow that runs the query when collected and again whenever Room marks video_drafts
    * as changed, emitting the full list each time.
    */
   @Override
   public Flow<List<VideoInputEntity>> getAll() {
      // Zero arguments because the query has no placeholders.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from video_drafts", 0);
      // inTransaction false, so each read runs without a surrounding transaction.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"video_drafts"}, new Callable<List<VideoInputEntity>>() {
         @Override
         public List<VideoInputEntity> call() {
            // The cursor is closed in the finally block even if reading a row throws.
            Cursor cursor = DBUtil.query(database, query, false, null);

            ArrayList list;
            try {
               // Indices are looked up by name once per run, so SELECT * column order does not
               // matter; a missing column throws IllegalArgumentException.
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
               int soundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound_id");
               int hashtagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtag");
               int competitionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "competition_id");
               int duetUsernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duet_username");
               int duetAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duet_uallowed");
               int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
               int fromDeeplinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_from_deeplink");
               int contentSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_source");
               int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
               int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
               int commentsAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment_allowed");
               int languageCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_code");
               int selectedCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected_categories");
               // Sized to the row count so adding rows never grows the list.
               list = new ArrayList(cursor.getCount());

               // Builds one VideoInputEntity per row, in cursor order, until moveToNext reports no
               // more rows.
               while(true) {
                  if (!cursor.moveToNext()) {
                     break;
                  }

                  // created_at is read as a long, while sound_id and competition_id are read as
                  // ints.
                  long createdAt = cursor.getLong(createdAtIndex);
                  int soundId = cursor.getInt(soundIdIndex);
                  String hashtag;
                  // Nullable text columns map SQL NULL to null instead of calling getString.
                  if (cursor.isNull(hashtagIndex)) {
                     hashtag = null;
                  } else {
                     hashtag = cursor.getString(hashtagIndex);
                  }

                  int competitionId = cursor.getInt(competitionIdIndex);
                  String duetUsername;
                  if (cursor.isNull(duetUsernameIndex)) {
                     duetUsername = null;
                  } else {
                     duetUsername = cursor.getString(duetUsernameIndex);
                  }

                  boolean duetAllowed;
                  // Any nonzero stored value reads as true, so a stored 1 or 2 both give
                  // duetAllowed true.
                  if (cursor.getInt(duetAllowedIndex) != 0) {
                     duetAllowed = true;
                  } else {
                     duetAllowed = false;
                  }

                  String uri;
                  if (cursor.isNull(uriIndex)) {
                     uri = null;
                  } else {
                     uri = cursor.getString(uriIndex);
                  }

                  boolean fromDeeplink;
                  if (cursor.getInt(fromDeeplinkIndex) != 0) {
                     fromDeeplink = true;
                  } else {
                     fromDeeplink = false;
                  }

                  String contentSource;
                  if (cursor.isNull(contentSourceIndex)) {
                     contentSource = null;
                  } else {
                     contentSource = cursor.getString(contentSourceIndex);
                  }

                  String description;
                  if (cursor.isNull(descriptionIndex)) {
                     description = null;
                  } else {
                     description = cursor.getString(descriptionIndex);
                  }

                  boolean isPrivate;
                  if (cursor.getInt(isPrivateIndex) != 0) {
                     isPrivate = true;
                  } else {
                     isPrivate = false;
                  }

                  boolean commentsAllowed;
                  if (cursor.getInt(commentsAllowedIndex) != 0) {
                     commentsAllowed = true;
                  } else {
                     commentsAllowed = false;
                  }

                  String languageCode;
                  if (cursor.isNull(languageCodeIndex)) {
                     languageCode = null;
                  } else {
                     languageCode = cursor.getString(languageCodeIndex);
                  }

                  String selectedCategories;
                  if (cursor.isNull(selectedCategoriesIndex)) {
                     selectedCategories = null;
                  } else {
                     selectedCategories = cursor.getString(selectedCategoriesIndex);
                  }

                  // Constructor arguments follow the same column order used by the insert binding.
                  list.add(new VideoInputEntity(createdAt, soundId, hashtag, competitionId, duetUsername, duetAllowed, uri, fromDeeplink, contentSource, description, isPrivate, commentsAllowed, languageCode, selectedCategories));
               }
            } finally {
               cursor.close();
            }

            return list;
         }

         // Returns the query to RoomSQLiteQuery's pool only when the garbage collector finalizes
         // this callable, because the Flow may rerun the same query many times.
         @Override
         public void finalize() {
            query.release();
         }
      });
   }
}
