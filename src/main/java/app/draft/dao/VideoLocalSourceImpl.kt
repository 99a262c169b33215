/*
 * Implements the local video source on the app's Room database by routing each call to the video,
 * video-input, sound or user DAO. Feed inserts turn remote videos, with their users and sounds,
 * into entities before opening the database, then write them in one transaction. Cache clearing
 * also runs its four deletions in one transaction, so an exception rolls the whole set back.
 */
package app.draft.dao

import androidx.room.withTransaction
import app.mapper.VideoInputMapper
import app.mapper.VideoMapper
import app.user.data.UserMapper
import kotlinx.coroutines.flow.Flow
import sound.repository.SoundMapper
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.data.video.local.model.VideoData
import tiktok.video.app.data.video.local.model.VideoInputEntity
import tiktok.video.app.data.video.local.model.ViewedVideo
import tiktok.video.app.data.video.remote.model.VideoRS

class VideoLocalSourceImpl(
    private val appDatabase: AppDatabase,
    private val videoMapper: VideoMapper,
    private val soundMapper: SoundMapper,
    private val userMapper: UserMapper,
    draftMapper: VideoInputMapper,
) : VideoLocalSource {
    override suspend fun markViewed(videoId: Int) {
        appDatabase.videoDao.insertViewedVideo(ViewedVideo(videoId))
    }

    override fun getVideos(): Flow<List<VideoData>> = appDatabase.videoDao.getAll()
    override suspend fun clearViewedVideos() {
        appDatabase.withTransaction {
            appDatabase.videoDao.deleteOldViewed()
            appDatabase.soundDao.deleteOutdated()
            appDatabase.userDao.clearCache()
            appDatabase.videoDao.deleteAllViewed()
        }
    }

    override suspend fun deleteInput(entity: VideoInputEntity) {
        // Deletion matches only on the entity's URI, so the other fields of the passed entity play
        // no part.
        appDatabase.videoInputDao.deleteByUri(entity.uri)
    }

    override suspend fun insertInput(entity: VideoInputEntity) {
        appDatabase.videoInputDao.process(entity)
    }

    override fun getInputs(): Flow<List<VideoInputEntity>> = appDatabase.videoInputDao.getAll()
    override suspend fun insertVideos(videos: List<VideoRS>, cleared: Boolean) {
        // Videos with no user or sound add nothing to those lists, but every video yields a video
        // entity. All mapping happens before the transaction so the transaction covers only
        // database work.
        val userEntities = videos.mapNotNull(VideoRS::user)
            .map(userMapper::toEntity)
        val soundEntities = videos.mapNotNull(VideoRS::sound)
            .map(soundMapper::toEntity)
        val videoEntities = videos.map(videoMapper::toEntity)
        appDatabase.withTransaction {
            if (cleared) {
                appDatabase.userDao.clearUsers()
                appDatabase.soundDao.clearAll()
                appDatabase.videoDao.deleteAll()
            }
            appDatabase.userDao.processAll(userEntities)
            appDatabase.soundDao.processAll(soundEntities)
            appDatabase.videoDao.processAll(videoEntities)
        }

    }
}
