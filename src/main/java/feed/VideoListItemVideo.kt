/*
 * Wraps a Video as a pager entry whose itemId defaults to the video's id as a Long. Equality and
 * hash combine the video with that id.
 */
package feed

import tiktok.video.app.ui.video.model.Video

class VideoListItemVideo(
    val video: Video,
    override val itemId: Long = video.id.toLong()
) : VideoListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoListItemVideo) return false
        return video == other.video && itemId == other.itemId
    }

    override fun hashCode(): Int {
        var result = video.hashCode()
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String = "VideoItem(video=$video, itemId=$itemId)"
}
