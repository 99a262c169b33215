/*
 * Extends Room's database class with five abstract DAO accessors, one each for video input,
 * search, sound, user and video data.
 */
package tiktok.video.app.data.db

import androidx.room.RoomDatabase
import app.draft.dao.VideoDao
import app.draft.dao.VideoInputDao
import search.history.room.SearchDao
import app.sound.data.SoundDao
import userdao.UserDao

abstract class AppDatabase : RoomDatabase() {
    abstract val videoInputDao: VideoInputDao
    abstract val searchDao: SearchDao
    abstract val soundDao: SoundDao
    abstract val userDao: UserDao
    abstract val videoDao: VideoDao
}
