/*
 * Contract for a source that streams lists of videos and can be told to refresh.
 */
package tiktok.video.app.ui.video.list

import androidx.annotation.Keep
import kotlinx.coroutines.flow.Flow
import tiktok.video.app.ui.video.model.Video

interface VideoListEventListener {
    @Keep
    data class VideoList(val videos: List<Video>, val reset: Boolean)

    fun onRefresh()
    fun getVideosList(): Flow<VideoList>
}
