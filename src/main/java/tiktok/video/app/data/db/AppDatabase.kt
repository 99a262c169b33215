package tiktok.video.app.data.db

import androidx.room.RoomDatabase
import app.draft.dao.VideoDao
import app.draft.dao.VideoInputDao
import search.history.room.SearchDao
import app.sound.data.SoundDao
import userdao.UserDao

/**
 * Room generates the implementation; each accessor returns the DAO for its table group.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getVideoInputDao(): VideoInputDao
    abstract fun getSearchDao(): SearchDao
    abstract fun getSoundDao(): SoundDao
    abstract fun getUserDao(): UserDao
    abstract fun getVideoDao(): VideoDao
}
