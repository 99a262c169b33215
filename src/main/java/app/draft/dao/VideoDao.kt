/*
 * Declares the video queries the local source uses, while video entities are written through the
 * inherited batch resolver's processAll.
 */
package app.draft.dao

import app.flow.BatchResolver
import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.video.local.model.VideoData
import tiktok.video.app.data.video.local.model.VideoEntity
import tiktok.video.app.data.video.local.model.ViewedVideo

abstract class VideoDao : BatchResolver<VideoEntity>() {

    abstract fun getAll(): Flow<List<VideoData>>

    abstract suspend fun deleteAll()

    /**
     * Runs before deleteAllViewed inside the cache-clearing transaction.
     */
    abstract suspend fun deleteOldViewed()

    abstract suspend fun deleteAllViewed()

    abstract suspend fun insertViewedVideo(video: ViewedVideo): Long
}
