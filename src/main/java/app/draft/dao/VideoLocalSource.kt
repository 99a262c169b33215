/*
 * Local storage for the video feed, viewed-video marks and video inputs, with reads exposed as
 * flows and writes as suspend calls.
 */
package app.draft.dao

import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.video.local.model.VideoData
import tiktok.video.app.data.video.local.model.VideoInputEntity
import tiktok.video.app.data.video.remote.model.VideoRS

interface VideoLocalSource {
    suspend fun markViewed(videoId: Int)
    fun getVideos(): Flow<List<VideoData>>
    suspend fun clearViewedVideos()
    suspend fun deleteInput(entity: VideoInputEntity)
    suspend fun insertInput(entity: VideoInputEntity)
    fun getInputs(): Flow<List<VideoInputEntity>>
    /**
     * A true flag means the stored feed data is wiped before this batch is written.
     */
    suspend fun insertVideos(videos: List<VideoRS>, clear: Boolean)
}
