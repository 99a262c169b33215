package tiktok.video.app.data.db;

import android.content.Context;

import app.media.o0_2;
import app.media.p_2;
import app.media.w_2;
import search.history.room.SearchDao;
import search.SearchHistoryDao_Impl;
import app.sound.data.SoundDao;
import sound.SoundDao_Impl;
import userdao.UserDao;
import user.UserDao_Impl;
import app.draft.dao.VideoDao;
import video.VideoDao_Impl;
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

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile is needed for the
   * unlocked first check in those getters.
   */
  public volatile VideoDao videoDao;

  public volatile VideoInputDao videoInputDao;

  public volatile SoundDao soundDao;

  public volatile UserDao userDao;

  public volatile SearchDao searchHistoryDao;

  @Override
  public w_2 c() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new w_2(this, _shadowTablesMap, _viewTables, "videos", "sounds", "users",
        "viewed_videos", "video_drafts", "search_history");
  }

  /**
   * Builds the open helper for the configured context and database name. The callback defines
   * creation, drop, validation and open steps for schema version 9.
   */
  @Override
  public t1.b_2 d(p_2 config) {
    // The 9 passed here is the schema version; raising it without a matching migration sends an
    // existing database through the drop path in b(), which deletes all six tables.
    final o0_2 _openCallback = new o0_2(config, new o0_2.a_2(9) {
      @Override
      public void a(t1.a_2 _db) {
        _db.v("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `hls_url` TEXT, `description` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, `likes_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `shares_count` INTEGER NOT NULL, `gif` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `comments_allowed` INTEGER NOT NULL, `duets_allowed` INTEGER NOT NULL, `views_count` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `sound_id` INTEGER NOT NULL, `is_original_sound` INTEGER NOT NULL, `is_duet` INTEGER NOT NULL, `promo_link` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS `sounds` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `url` TEXT, `thumbnail` TEXT, `is_original` INTEGER, `user_id` INTEGER NOT NULL, `is_liked` INTEGER, `likes_count` INTEGER, `videos_count` INTEGER, `duration` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `username` TEXT NOT NULL, `display_name` TEXT NOT NULL, `bio` TEXT, `gender` TEXT, `email` TEXT, `is_email_verified` INTEGER NOT NULL, `phone_number` TEXT, `profile_pic` TEXT, `cover_image` TEXT, `following` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `original` INTEGER NOT NULL, `popular` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `followers_count` INTEGER NOT NULL, `followings_count` INTEGER NOT NULL, `videos_count` INTEGER NOT NULL, `video_likes_count` INTEGER NOT NULL, `video_views_count` INTEGER NOT NULL, `is_user_block` INTEGER NOT NULL, `can_user_unblock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A single-column table whose key is the video id, so each video can appear at most once.
        _db.v("CREATE TABLE IF NOT EXISTS `viewed_videos` (`video_id` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        // Drafts use created_at as the key, so this column is INTEGER here while the other tables
        // store created_at as nullable TEXT.
        _db.v("CREATE TABLE IF NOT EXISTS `video_drafts` (`created_at` INTEGER NOT NULL, `sound_id` INTEGER NOT NULL, `hashtag` TEXT, `competition_id` INTEGER NOT NULL, `duet_username` TEXT, `duet_uallowed` INTEGER NOT NULL, `uri` TEXT, `is_from_deeplink` INTEGER NOT NULL, `content_source` TEXT, `description` TEXT, `is_private` INTEGER NOT NULL, `comment_allowed` INTEGER NOT NULL, `language_code` TEXT, `selected_categories` TEXT, PRIMARY KEY(`created_at`))");
        _db.v("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must match the first hash passed to o0_2 below; a
        // mismatch with an on-disk database is how a schema change is detected.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52dd9301ddfc855c3383a5efb7f4a06e')");
      }

      @Override
      public void b(t1.a_2 _db) {
        // Drop runs in the same order as creation; none of these tables has a foreign key, so
        // order does not matter for correctness.
        _db.v("DROP TABLE IF EXISTS `videos`");
        _db.v("DROP TABLE IF EXISTS `sounds`");
        _db.v("DROP TABLE IF EXISTS `users`");
        _db.v("DROP TABLE IF EXISTS `viewed_videos`");
        _db.v("DROP TABLE IF EXISTS `video_drafts`");
        _db.v("DROP TABLE IF EXISTS `search_history`");
        // Callbacks are only checked for null here; nothing is invoked on them during a
        // destructive reset.
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(t1.a_2 _db) {
        // As in b(), each registered callback is only checked for null before creation completes.
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(t1.a_2 _db) {
        // The open callback stores the handle before anything else so that the k(_db) call and the
        // g callbacks below see an initialized database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.k(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(t1.a_2 _db) {
      }

      @Override
      public void f(t1.a_2 _db) {
        // This runs before migrations are applied; the helper call acts on the raw handle.
        r1.c_2.a(_db);
      }

      // Validation compares the expected shape of each of the six tables with what is actually on
      // disk, in the same order as creation. Returning false makes opening fail with the message
      // built here.
      @Override
      public o0_2.b_2 g(t1.a_2 _db) {
        // Each entry is name, declared type, not-null flag, primary key position (1 for the key
        // column, 0 otherwise), default value and a trailing 1. These must agree column for column
        // with the CREATE statements in a(), or validation fails on a freshly created database.
        final HashMap<String, r1.d_2.a_2> _columnsVideos = new HashMap<String, r1.d_2.a_2>(24);
        _columnsVideos.put("id", new r1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVideos.put("url", new r1.d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsVideos.put("hls_url", new r1.d_2.a_2("hls_url", "TEXT", false, 0, null, 1));
        _columnsVideos.put("description", new r1.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsVideos.put("thumbnail", new r1.d_2.a_2("thumbnail", "TEXT", true, 0, null, 1));
        _columnsVideos.put("is_liked", new r1.d_2.a_2("is_liked", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("likes_count", new r1.d_2.a_2("likes_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("comments_count", new r1.d_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("shares_count", new r1.d_2.a_2("shares_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("gif", new r1.d_2.a_2("gif", "TEXT", true, 0, null, 1));
        _columnsVideos.put("is_private", new r1.d_2.a_2("is_private", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_pinned", new r1.d_2.a_2("is_pinned", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("comments_allowed", new r1.d_2.a_2("comments_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("duets_allowed", new r1.d_2.a_2("duets_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("views_count", new r1.d_2.a_2("views_count", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("user_id", new r1.d_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("sound_id", new r1.d_2.a_2("sound_id", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_original_sound", new r1.d_2.a_2("is_original_sound", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("is_duet", new r1.d_2.a_2("is_duet", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("promo_link", new r1.d_2.a_2("promo_link", "TEXT", false, 0, null, 1));
        _columnsVideos.put("created_at", new r1.d_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("updated_at", new r1.d_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("deleted_at", new r1.d_2.a_2("deleted_at", "TEXT", false, 0, null, 1));
        _columnsVideos.put("timestamp", new r1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysVideos = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesVideos = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoVideos = new r1.d_2("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        // Reads the live table description from the open database; a missing table gives a
        // description that does not equal the expected one.
        final r1.d_2 _existingVideos = r1.d_2.a(_db, "videos");
        // The first table whose stored shape differs from the expected one ends validation, so the
        // message names only that table even when several differ.
        if (! _infoVideos.equals(_existingVideos)) {
          return new o0_2.b_2(false, "videos(tiktok.video.app.data.video.local.model.VideoEntity).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        final HashMap<String, r1.d_2.a_2> _columnsSounds = new HashMap<String, r1.d_2.a_2>(14);
        _columnsSounds.put("id", new r1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSounds.put("name", new r1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSounds.put("description", new r1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSounds.put("url", new r1.d_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsSounds.put("thumbnail", new r1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        _columnsSounds.put("is_original", new r1.d_2.a_2("is_original", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("user_id", new r1.d_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsSounds.put("is_liked", new r1.d_2.a_2("is_liked", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("likes_count", new r1.d_2.a_2("likes_count", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("videos_count", new r1.d_2.a_2("videos_count", "INTEGER", false, 0, null, 1));
        _columnsSounds.put("duration", new r1.d_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsSounds.put("created_at", new r1.d_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsSounds.put("updated_at", new r1.d_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsSounds.put("deleted_at", new r1.d_2.a_2("deleted_at", "TEXT", false, 0, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysSounds = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesSounds = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoSounds = new r1.d_2("sounds", _columnsSounds, _foreignKeysSounds, _indicesSounds);
        final r1.d_2 _existingSounds = r1.d_2.a(_db, "sounds");
        if (! _infoSounds.equals(_existingSounds)) {
          return new o0_2.b_2(false, "sounds(tiktok.video.app.data.sound.local.model.SoundEntity).\n"
                  + " Expected:\n" + _infoSounds + "\n"
                  + " Found:\n" + _existingSounds);
        }
        final HashMap<String, r1.d_2.a_2> _columnsUsers = new HashMap<String, r1.d_2.a_2>(26);
        _columnsUsers.put("id", new r1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("uid", new r1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
        _columnsUsers.put("username", new r1.d_2.a_2("username", "TEXT", true, 0, null, 1));
        _columnsUsers.put("display_name", new r1.d_2.a_2("display_name", "TEXT", true, 0, null, 1));
        _columnsUsers.put("bio", new r1.d_2.a_2("bio", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new r1.d_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new r1.d_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("is_email_verified", new r1.d_2.a_2("is_email_verified", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("phone_number", new r1.d_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columnsUsers.put("profile_pic", new r1.d_2.a_2("profile_pic", "TEXT", false, 0, null, 1));
        _columnsUsers.put("cover_image", new r1.d_2.a_2("cover_image", "TEXT", false, 0, null, 1));
        _columnsUsers.put("following", new r1.d_2.a_2("following", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("verified", new r1.d_2.a_2("verified", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("original", new r1.d_2.a_2("original", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("popular", new r1.d_2.a_2("popular", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("disabled", new r1.d_2.a_2("disabled", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("created_at", new r1.d_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("updated_at", new r1.d_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("deleted_at", new r1.d_2.a_2("deleted_at", "TEXT", false, 0, null, 1));
        _columnsUsers.put("followers_count", new r1.d_2.a_2("followers_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("followings_count", new r1.d_2.a_2("followings_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("videos_count", new r1.d_2.a_2("videos_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_likes_count", new r1.d_2.a_2("video_likes_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("video_views_count", new r1.d_2.a_2("video_views_count", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("is_user_block", new r1.d_2.a_2("is_user_block", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("can_user_unblock", new r1.d_2.a_2("can_user_unblock", "INTEGER", true, 0, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysUsers = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesUsers = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoUsers = new r1.d_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final r1.d_2 _existingUsers = r1.d_2.a(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new o0_2.b_2(false, "users(tiktok.video.app.data.user.local.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, r1.d_2.a_2> _columnsViewedVideos = new HashMap<String, r1.d_2.a_2>(1);
        _columnsViewedVideos.put("video_id", new r1.d_2.a_2("video_id", "INTEGER", true, 1, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysViewedVideos = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesViewedVideos = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoViewedVideos = new r1.d_2("viewed_videos", _columnsViewedVideos, _foreignKeysViewedVideos, _indicesViewedVideos);
        final r1.d_2 _existingViewedVideos = r1.d_2.a(_db, "viewed_videos");
        if (! _infoViewedVideos.equals(_existingViewedVideos)) {
          return new o0_2.b_2(false, "viewed_videos(tiktok.video.app.data.video.local.model.ViewedVideo).\n"
                  + " Expected:\n" + _infoViewedVideos + "\n"
                  + " Found:\n" + _existingViewedVideos);
        }
        final HashMap<String, r1.d_2.a_2> _columnsVideoDrafts = new HashMap<String, r1.d_2.a_2>(14);
        // The drafts table is keyed by its creation time, so two drafts saved with the same
        // created_at value collide on the primary key.
        _columnsVideoDrafts.put("created_at", new r1.d_2.a_2("created_at", "INTEGER", true, 1, null, 1));
        _columnsVideoDrafts.put("sound_id", new r1.d_2.a_2("sound_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("hashtag", new r1.d_2.a_2("hashtag", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("competition_id", new r1.d_2.a_2("competition_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("duet_username", new r1.d_2.a_2("duet_username", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("duet_uallowed", new r1.d_2.a_2("duet_uallowed", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("uri", new r1.d_2.a_2("uri", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("is_from_deeplink", new r1.d_2.a_2("is_from_deeplink", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("content_source", new r1.d_2.a_2("content_source", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("description", new r1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("is_private", new r1.d_2.a_2("is_private", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("comment_allowed", new r1.d_2.a_2("comment_allowed", "INTEGER", true, 0, null, 1));
        _columnsVideoDrafts.put("language_code", new r1.d_2.a_2("language_code", "TEXT", false, 0, null, 1));
        _columnsVideoDrafts.put("selected_categories", new r1.d_2.a_2("selected_categories", "TEXT", false, 0, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysVideoDrafts = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesVideoDrafts = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoVideoDrafts = new r1.d_2("video_drafts", _columnsVideoDrafts, _foreignKeysVideoDrafts, _indicesVideoDrafts);
        final r1.d_2 _existingVideoDrafts = r1.d_2.a(_db, "video_drafts");
        if (! _infoVideoDrafts.equals(_existingVideoDrafts)) {
          return new o0_2.b_2(false, "video_drafts(tiktok.video.app.data.video.local.model.VideoInputEntity).\n"
                  + " Expected:\n" + _infoVideoDrafts + "\n"
                  + " Found:\n" + _existingVideoDrafts);
        }
        final HashMap<String, r1.d_2.a_2> _columnsSearchHistory = new HashMap<String, r1.d_2.a_2>(4);
        _columnsSearchHistory.put("id", new r1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("keyword", new r1.d_2.a_2("keyword", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("type", new r1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("timestamp", new r1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<r1.d_2.b_2> _foreignKeysSearchHistory = new HashSet<r1.d_2.b_2>(0);
        final HashSet<r1.d_2.d_3> _indicesSearchHistory = new HashSet<r1.d_2.d_3>(0);
        final r1.d_2 _infoSearchHistory = new r1.d_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final r1.d_2 _existingSearchHistory = r1.d_2.a(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new o0_2.b_2(false, "search_history(tiktok.video.app.data.search.local.model.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new o0_2.b_2(true, null);
      }
    }, "52dd9301ddfc855c3383a5efb7f4a06e", "fa6a915b7ac6005853e07fdf2b6e03cb");
    final Context _context = config.b;
    final String _name = config.c;
    // A missing context is rejected before the helper is built, so a bad configuration fails here
    // rather than later on first access.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The final false is passed to the helper configuration unchanged; it is not derived from
    // config.
    final t1.b_2.b_3 _sqliteConfig = new t1.b_2.b_3(_context, _name, _openCallback, false);
    final t1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so the specs map is ignored and the list is always
   * empty.
   */
  @Override
  public List<q1.b_2> e(
      Map<Class<? extends q1.a_2>, q1.a_2> autoMigrationSpecs) {
    return Arrays.asList(new q1.b_2[0]);
  }

  /**
   * Always returns an empty new set because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends q1.a_2>> f() {
    final HashSet<Class<? extends q1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends q1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Every DAO is registered with an empty converter list; adding a type converter to a DAO
   * requires an entry here.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
    _typeConvertersMap.put(VideoInputDao.class, Collections.emptyList());
    _typeConvertersMap.put(SoundDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the volatile field lets the unlocked read see a fully built DAO,
   * and the second check under the lock stops two threads each creating one. The same pattern
   * repeats for every DAO getter below.
   */
  @Override
  public VideoInputDao getVideoInputDao() {
    if (videoInputDao != null) {
      return videoInputDao;
    } else {
      synchronized(this) {
        if(videoInputDao == null) {
          // The field is typed as VideoInputDao but filled with a VideoDraftDao, which backs the
          // video_drafts table.
          videoInputDao = new VideoDraftDao(this);
        }
        return videoInputDao;
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public SoundDao getSoundDao() {
    if (soundDao != null) {
      return soundDao;
    } else {
      synchronized(this) {
        if(soundDao == null) {
          soundDao = new SoundDao_Impl(this);
        }
        return soundDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new VideoDao_Impl(this);
        }
        return videoDao;
      }
    }
  }
}
