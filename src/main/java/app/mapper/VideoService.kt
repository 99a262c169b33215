package app.mapper

import okhttp3.RequestBody
import kotlinx.coroutines.flow.Flow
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

    /**
     * Each method below suspends, so callers must run it from a coroutine.
     */
    suspend fun clearDrafts()

    /**
     * isNew applies to the whole batch, so new and further videos need separate calls.
     */
    suspend fun cacheRemoteVideos(videos: List<VideoRS>, isNew: Boolean)

    suspend fun saveDraft(input: VideoInput)

    suspend fun updateDraft(input: VideoInput)

    /**
     * Returns a stream of upload progress instead of a single result, so callers keep collecting
     * while uploads run.
     */
    fun observeCurrentUploads(): Flow<CurrentUpload?>

    suspend fun getComments(videoId: Int): PagedResponse<Comment>

    suspend fun paginateComments(url: String): PagedResponse<Comment>

    suspend fun getSuggestions(): PagedResponse<CommentSuggestion>

    suspend fun getNestedComments(commentId: Int): PagedResponse<Comment>

    fun observeVideoDataList(): Flow<List<VideoData>>

    fun getDrafts(): Flow<List<VideoInput>>

    /**
     * The Boolean result reports whether the upload succeeded; the map holds named parts sent with
     * the file.
     */
    suspend fun uploadFile(
        params: Map<String, RequestBody>,
        file: File,
    ): Boolean

    suspend fun getVideoDetails(id: Int): Video

    suspend fun getVideosByType(type: String): PagedResponse<Video>

    suspend fun paginateVideoList(url: String): PagedResponse<Video>

    /**
     * Unlike getVideoDetails and paginateVideoList, this returns raw VideoRS items, so callers map
     * them with VideoMapper themselves.
     */
    suspend fun paginateRemoteVideoList(url: String): PagedResponse<VideoRS>

    suspend fun deleteVideo(id: Int): Boolean

    suspend fun markViewed(videoId: Int)

    /**
     * Likes and dislikes return a Boolean, which callers use as the success flag.
     */
    suspend fun likeVideo(videoId: Int): Boolean

    suspend fun dislikeVideo(videoId: Int): Boolean

    suspend fun likeComment(commentId: Int): Boolean

    suspend fun dislikeComment(commentId: Int): Boolean

    suspend fun postReplyToComment(commentId: Int, reply: String): Comment

    suspend fun postComment(videoId: Int, comment: String): Comment

    suspend fun updateVideo(
        videoId: Int,
        data: UpdateVideoData,
    ): Boolean

    /**
     * Returns unmapped VideoRS; callers usually pass the items to cacheRemoteVideos or VideoMapper.
     */
    suspend fun getFeed(): PagedResponse<VideoRS>

    /**
     * Also returns unmapped VideoRS, like getFeed.
     */
    suspend fun getVideoDataList(): PagedResponse<VideoRS>

    suspend fun getCategories(): PagedResponse<Category>

    suspend fun getLanguages(): PagedResponse<Language>
}
