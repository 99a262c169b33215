/*
 * Implements the app's SQLite database on top of Room: it creates six data tables, compares an
 * on-disk schema with the expected one, empties every table on request and hands out one lazily
 * built DAO per data area. createOpenHelper wires a RoomOpenHelper delegate into the helper
 * factory taken from the configuration, and the library then calls that delegate's
 * createAllTables, onValidateSchema and onOpen as the file is created, migrated or opened. The
 * open callback stores the database handle and starts the invalidation tracker, whose six observed
 * table names have to stay in step with the CREATE statements and with clearAllTables. The DAO
 * getters lock on the database instance, so each DAO is built at most once per database object and
 * reused afterwards.
 */
package tiktok.video.app.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import search.history.room.SearchDao;
import search.history.room.SearchHistoryDaoImpl;
import app.sound.data.SoundDao;
import app.sound.data.SoundDaoImpl;
import userdao.UserDao;
import userdao.UserDaoImpl;
import app.draft.dao.VideoDao;
import app.draft.dao.VideoDaoImpl;
import app.draft.dao.VideoDraftDao;
import app.draft.dao.VideoInputDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room-facing implementation of AppDatabase; the five DAO fields below start null and are filled
 * on first use by the matching getters.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a getter reading it outside the lock sees either null or a fully constructed DAO,
   * never a half-built one; like the four fields below, it is only written inside
   * synchronized(this).
   */
  public volatile VideoDao videoDao;

  /**
   * Declared as VideoInputDao but filled with a VideoDraftDao instance by getVideoInputDao().
   */
  public volatile VideoInputDao videoInputDao;

  public volatile SoundDao soundDao;

  public volatile UserDao userDao;

  /**
   * Filled by getSearchDao() with a SearchHistoryDaoImpl instance.
   */
  public volatile SearchDao searchHistoryDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is tracked through a shadow table and no database view depends
    // on these tables.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified by table name, so this list has to name exactly the tables created in
    // createAllTables(); a table missing here would change without any observer being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos", "sounds", "users",
        "viewed_videos", "video_drafts", "search_history");
  }

  /**
   * Builds the SQLite helper that opens the database file; the delegate passed to RoomOpenHelper
   * decides what runs on create, open, migration and schema check.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 9 passed here is the schema version; raising it without a matching migration sends an
    // existing database through the drop path in dropAllTables(), which deletes all six tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      // IF NOT EXISTS keeps each statement harmless when the table is already present, so
      // repeating this method does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The videos table keys on id alone, so two rows can never share an id; only hls_url,
        // promo_link and the three date strings may be NULL, and onValidateSchema expects exactly
        // that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `hls_url` TEXT, `description` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `shares_count` INTEGER NOT NULL, `gif` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `comments_allowed` INTEGER NOT NULL, `duets_allowed` INTEGER NOT NULL, `views_count` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `sound_id` INTEGER NOT NULL, `is_original_sound` INTEGER NOT NULL, `is_duet` INTEGER NOT NULL, `promo_link` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sounds` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `url` TEXT, `thumbnail` TEXT, `is_original` INTEGER, `user_id` INTEGER NOT NULL, `is_liked` INTEGER, `likes_count` INTEGER, `videos_count` INTEGER, `duration` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `username` TEXT NOT NULL, `display_name` TEXT NOT NULL, `bio` TEXT, `gender` TEXT, `email` TEXT, `is_email_verified` INTEGER NOT NULL, `phone_number` TEXT, `profile_pic` TEXT, `cover_image` TEXT, `following` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `original` INTEGER NOT NULL, `popular` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `followers_count` INTEGER NOT NULL, `followings_count` INTEGER NOT NULL, `videos_count` INTEGER NOT NULL, `video_likes_count` INTEGER NOT NULL, `video_views_count` INTEGER NOT NULL, `is_user_block` INTEGER NOT NULL, `can_user_unblock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // viewed_videos holds only its key column, so each video id is recorded at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_videos` (`video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        // video_drafts uses created_at as its primary key, stored as INTEGER unlike the TEXT dates
        // in the other tables, so two drafts with the same created_at value cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_drafts` (`created_at` INTEGER NOT NULL, `sound_id` INTEGER NOT NULL, `hashtag` TEXT, `competition_id` INTEGER NOT NULL, `duet_username` TEXT, `duet_uallowed` INTEGER NOT NULL, `uri` TEXT, `is_from_deeplink` INTEGER NOT NULL, `content_source` TEXT, `description` TEXT, `is_private` INTEGER NOT NULL, `comment_allowed` INTEGER NOT NULL, `language_code` TEXT, `selected_categories` TEXT, PRIMARY KEY(`created_at`))");
        // keyword, type and timestamp are all NOT NULL, so every stored search row carries all
        // three alongside its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table; the fixed row id 42 makes the INSERT OR REPLACE below
        // overwrite the single hash row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must match the first hash passed to RoomOpenHelper below;
        // a mismatch with an on-disk database is how a schema change is detected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52dd9301ddfc855c3383a5efb7f4a06e')");
      }

      // Drops the six data tables but leaves room_master_table in place; IF EXISTS makes each drop
      // a no-op for a table that is missing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `sounds`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `viewed_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `video_drafts`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // A null entry in mCallbacks makes requireNonNull throw NullPointerException, which stops
        // the loop at that entry.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // As in dropAllTables(), each registered callback is only checked for null before creation completes.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open callback stores the handle before anything else so that the
        // internalInitInvalidationTracker(_db) call and the callbacks below see an initialized
        // database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run in registration order, each receiving the same open handle; an exception
        // from one stops those registered after it.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty body: nothing runs after a migration finishes.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Library helper that removes Room's FTS sync triggers before a migration runs; none of
        // the tables created in this file is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema of each table with the expected one in a fixed order and returns
      // on the first mismatch, so a failure message names only one table even when several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry is name, declared type, not-null flag, primary key position (1 for the key
        // column, 0 otherwise), default value and a trailing 1. These must agree column for column
        // with the CREATE statements in createAllTables(), or validation fails on a freshly created database.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(24);
        _columnsVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideos.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        // Worked case: if an on-disk videos table had hls_url declared TEXT NOT NULL, its
        // read-back column would carry notNull true against false here, TableInfo.equals would
        // fail and the method would return the videos message below.
        _columnsVideos.put("hls_url", new TableInfo.Column("hls_url", "TEXT", false, 0, null, 1));
        _columnsVideos.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsVideos.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsVideos.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("shares_count", new TableInfo.Column("shares_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("gif", new TableInfo.Column("gif", "TEXT", true, 0, null, 1));
        _columnsVideos.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("comments_allowed", new TableInfo.Column("comments_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("duets_allowed", new TableInfo.Column("duets_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("views_count", new TableInfo.Column("views_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("sound_id", new TableInfo.Column("sound_id", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_original_sound", new TableInfo.Column("is_original_sound", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_duet", new TableInfo.Column("is_duet", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("promo_link", new TableInfo.Column("promo_link", "TEXT", false, 0, null, 1));
        _columnsVideos.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // Empty sets: the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        // TableInfo.read builds the same structure from the live database, so the equals check
        // below compares what is expected with what is actually on disk.
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          // The message names the table and the entity class it maps to, then prints both
          // structures so the differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "videos(tiktok.video.app.data.video.local.model.VideoEntity).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Unlike the NOT NULL counts in videos and users, is_original, is_liked, likes_count and
        // videos_count here are nullable INTEGER columns, so code reading them must allow null.
        final HashMap<String, TableInfo.Column> _columnsSounds = new HashMap<String, TableInfo.Column>(14);
        _columnsSounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSounds.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSounds.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSounds.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsSounds.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsSounds.put("is_original", new TableInfo.Column("is_original", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsSounds.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("likes_count", new TableInfo.Column("likes_count", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("videos_count", new TableInfo.Column("videos_count", "INTEGER", false, 0, null, 1));
        // duration is one of only three sounds columns, with id and user_id, declared NOT NULL.
        _columnsSounds.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsSounds.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsSounds.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsSounds.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSounds = new TableInfo("sounds", _columnsSounds, _foreignKeysSounds, _indicesSounds);
        final TableInfo _existingSounds = TableInfo.read(_db, "sounds");
        if (! _infoSounds.equals(_existingSounds)) {
          return new RoomOpenHelper.ValidationResult(false, "sounds(tiktok.video.app.data.sound.local.model.SoundEntity).\n"
                  + " Expected:\n" + _infoSounds + "\n"
                  + " Found:\n" + _existingSounds);
        }
        // 26 entries follow, one per users column; the capacity only sizes the map and does not
        // limit it.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(26);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUsers.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("is_email_verified", new TableInfo.Column("is_email_verified", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsUsers.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
        _columnsUsers.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, 1));
        _columnsUsers.put("following", new TableInfo.Column("following", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("original", new TableInfo.Column("original", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("popular", new TableInfo.Column("popular", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("followings_count", new TableInfo.Column("followings_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("videos_count", new TableInfo.Column("videos_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_likes_count", new TableInfo.Column("video_likes_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_views_count", new TableInfo.Column("video_views_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("is_user_block", new TableInfo.Column("is_user_block", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("can_user_unblock", new TableInfo.Column("can_user_unblock", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(tiktok.video.app.data.user.local.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // A one-column table: a mismatch here can only come from the type, nullability or key
        // position of video_id.
        final HashMap<String, TableInfo.Column> _columnsViewedVideos = new HashMap<String, TableInfo.Column>(1);
        _columnsViewedVideos.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewedVideos = new TableInfo("viewed_videos", _columnsViewedVideos, _foreignKeysViewedVideos, _indicesViewedVideos);
        final TableInfo _existingViewedVideos = TableInfo.read(_db, "viewed_videos");
        if (! _infoViewedVideos.equals(_existingViewedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "viewed_videos(tiktok.video.app.data.video.local.model.ViewedVideo).\n"
                  + " Expected:\n" + _infoViewedVideos + "\n"
                  + " Found:\n" + _existingViewedVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoDrafts = new HashMap<String, TableInfo.Column>(14);
        // created_at holds key position 1, matching PRIMARY KEY(created_at) in createAllTables();
        // marking any other column as the key would fail validation.
        _columnsVideoDrafts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 1, null, 1));
        _columnsVideoDrafts.put("sound_id", new TableInfo.Column("sound_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("hashtag", new TableInfo.Column("hashtag", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("competition_id", new TableInfo.Column("competition_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("duet_username", new TableInfo.Column("duet_username", "TEXT", false, 0, null, 1));
        // The name duet_uallowed is spelled exactly as in the CREATE statement; columns are
        // matched by exact name, so renaming one side alone breaks validation.
        _columnsVideoDrafts.put("duet_uallowed", new TableInfo.Column("duet_uallowed", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("is_from_deeplink", new TableInfo.Column("is_from_deeplink", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("content_source", new TableInfo.Column("content_source", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("comment_allowed", new TableInfo.Column("comment_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("language_code", new TableInfo.Column("language_code", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("selected_categories", new TableInfo.Column("selected_categories", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoDrafts = new TableInfo("video_drafts", _columnsVideoDrafts, _foreignKeysVideoDrafts, _indicesVideoDrafts);
        final TableInfo _existingVideoDrafts = TableInfo.read(_db, "video_drafts");
        if (! _infoVideoDrafts.equals(_existingVideoDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "video_drafts(tiktok.video.app.data.video.local.model.VideoInputEntity).\n"
                  + " Expected:\n" + _infoVideoDrafts + "\n"
                  + " Found:\n" + _existingVideoDrafts);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        // search_history is checked last, so reaching this read means the other five tables
        // already matched.
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(tiktok.video.app.data.search.local.model.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Reached only after all six comparisons pass; success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52dd9301ddfc855c3383a5efb7f4a06e", "fa6a915b7ac6005853e07fdf2b6e03cb");
    // Context and name come straight from the configuration; a null name is passed on unchanged,
    // which SupportSQLiteOpenHelper treats as an in-memory database.
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before the helper is built, so a missing context fails here with
    // IllegalArgumentException rather than later inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The false flags (no-backup directory, data loss on recovery) are passed to the helper
    // configuration unchanged; they are not derived from config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory held by the configuration chooses the concrete helper class; this method only
    // supplies the context, name, callback and flags.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the six tables in one transaction (RoomDatabase requires it; the first commit did not
   * carry it).
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException when called on the main thread, unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database first means a failure to open surfaces before any transaction
    // has begun.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction spans all six DELETEs: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back, so either all six are emptied or
      // none is.
      super.beginTransaction();
      // Table names are fixed literals, so building the SQL by concatenation takes no outside
      // input; this list has to match the tables in createAllTables() and the invalidation
      // tracker.
      for (String _table : new String[] {"videos", "sounds", "users", "viewed_videos", "video_drafts", "search_history"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      super.endTransaction();
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map passed in is ignored and an empty list is
    // returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set on every call: no auto-migration needs a spec instance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of the five DAOs requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
    // Keyed by the interface VideoInputDao even though getVideoInputDao() builds a VideoDraftDao.
    _typeConvertersMap.put(VideoInputDao.class, Collections.emptyList());
    _typeConvertersMap.put(SoundDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public VideoInputDao getVideoInputDao() {
    // Double-checked lazy creation: the unlocked read returns an existing DAO quickly, and the
    // second null check inside the lock stops two threads that both saw null from building two
    // instances.
    if (videoInputDao != null) {
      return videoInputDao;
    } else {
      synchronized(this) {
        if(videoInputDao == null) {
          // The DAO receives this database and is then shared by every later caller of this
          // getter.
          videoInputDao = new VideoDraftDao(this);
        }
        return videoInputDao;
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    // Same lazy pattern as getVideoInputDao(); all five getters lock on this instance, so one
    // DAO's first creation briefly blocks another's.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public SoundDao getSoundDao() {
    // Returns the cached SoundDaoImpl when present; only the first call on a null field takes the
    // lock.
    if (soundDao != null) {
      return soundDao;
    } else {
      synchronized(this) {
        if(soundDao == null) {
          soundDao = new SoundDaoImpl(this);
        }
        return soundDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // Returns the cached UserDaoImpl when present; only the first call on a null field takes the
    // lock.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    // Returns the cached VideoDaoImpl when present; only the first call on a null field takes the
    // lock.
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }
}
