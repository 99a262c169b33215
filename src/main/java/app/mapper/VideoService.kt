/*
 * Declares the video operations the app uses: feeds, search, comments, likes, pins, drafts and
 * uploads. Most calls are suspend functions that return one result, while the observe methods
 * return flows for callers to collect. Some methods return raw VideoRS pages and leave the mapping
 * to the caller, while others already return Video or Comment models.
 */
package app.mapper

import okhttp3.RequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.local.model.VideoData
import tiktok.video.app.data.video.remote.model.CurrentUpload
import tiktok.video.app.data.video.remote.model.VideoRS
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.comment.model.CommentSuggestion
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.video.model.UpdateVideoData
import tiktok.video.app.ui.video.model.Video

/**
 * Retrieves and transforms model from different data sources.
 */

interface VideoService {

    suspend fun syncVideos()

    suspend fun saveVideos(videosRS: List<VideoRS>, isPrivate: Boolean)

    suspend fun deleteDraft(videoInput: VideoInput)

    suspend fun saveDraft(videoInput: VideoInput)

    /**
     * Because this is a StateFlow, it always holds a current value, and that value may be null.
     */
    fun observeCurrentUploads(): StateFlow<CurrentUpload?>

    suspend fun getComments(videoId: Int): PagedResponse<Comment>

    suspend fun getCommentSuggestions(): PagedResponse<CommentSuggestion>

    suspend fun getReplies(commentId: Int): PagedResponse<Comment>

    fun observeVideoDataList(): Flow<List<VideoData>>

    fun observeVideoDrafts(): Flow<List<VideoInput>>

    suspend fun uploadFile(
        fileMap: Map<String, RequestBody>,
        file: File,
    ): Boolean

    suspend fun getVideo(videoId: Int): Video

    suspend fun searchVideos(query: String): PagedResponse<Video>

    suspend fun searchComments(query: String): PagedResponse<Comment>

    suspend fun getVideosByUser(username: String): PagedResponse<Video>

    suspend fun deleteVideo(videoId: Int): Boolean

    /**
     * The following feed, the main feed and hashtag results come back as VideoRS pages, unlike
     * search and user videos, so callers must map them, for example with
     * VideoMapper.toPagedVideos.
     */
    suspend fun getFollowingFeed(): PagedResponse<VideoRS>

    suspend fun pinVideo(videoId: Int): Boolean

    suspend fun likeVideo(videoId: Int): Boolean

    suspend fun replyToComment(commentId: Int, body: String): Comment

    suspend fun addComment(videoId: Int, body: String): Comment

    suspend fun unpinVideo(videoId: Int): Boolean

    suspend fun unlikeVideo(videoId: Int): Boolean

    suspend fun isVideoLiked(videoId: Int): Boolean

    suspend fun likeComment(commentId: Int): Boolean

    suspend fun dislikeComment(commentId: Int): Boolean

    suspend fun updateVideo(
        videoId: Int,
        video: UpdateVideoData,
    ): Boolean

    suspend fun getFeed(): PagedResponse<VideoRS>

    suspend fun getVideosByHashtag(hashtag: String): PagedResponse<VideoRS>

    suspend fun getCategories(): PagedResponse<Category>

    suspend fun getLanguages(): PagedResponse<Language>

    suspend fun markViewed(videoId: Int)

    /**
     * Both default methods take only the items of the single page that getCategories or
     * getLanguages returns; they request no further pages.
     */
    suspend fun getCategory(): List<Category> = getCategories().items

    suspend fun getLanguage(): List<Language> = getLanguages().items
}
