/*
 * Data-layer contract over the video API that mirrors its endpoints one to one, while hiding some
 * request shapes: comments and replies take plain text instead of a body map, and categories and
 * languages take no page size. Callers still receive raw remote models, PagedResponse wrappers and
 * Retrofit Response objects, so status checks and mapping to UI models happen above this layer.
 */
package app.video.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.user.remote.model.CategoryRS
import tiktok.video.app.data.user.remote.model.LanguageRS
import tiktok.video.app.data.video.remote.model.CommentRS
import tiktok.video.app.data.video.remote.model.CommentSuggestionRS
import tiktok.video.app.data.video.remote.model.UpdateVideoRQ
import tiktok.video.app.data.video.remote.model.VideoRS

interface VideoRemoteSource {
    suspend fun getTrendingVideos(): PagedResponse<VideoRS>
    suspend fun getFollowingVideos(): PagedResponse<VideoRS>
    suspend fun getVideosByType(type: String): PagedResponse<VideoRS>
    suspend fun getVideo(videoId: Int): VideoRS
    suspend fun getComments(videoId: Int): PagedResponse<CommentRS>
    /**
     * body is only the comment text; the implementation wraps it into the request shape.
     */
    suspend fun postComment(videoId: Int, body: String): CommentRS
    suspend fun replyToComment(commentId: Int, body: String): CommentRS
    suspend fun likeComment(commentId: Int): Response<*>
    suspend fun dislikeComment(commentId: Int): Response<*>
    suspend fun getCommentSuggestions(): PagedResponse<CommentSuggestionRS>
    suspend fun getChildComments(commentId: Int): PagedResponse<CommentRS>
    suspend fun markVideoViewed(videoId: Int)
    suspend fun getVideosByUrl(url: String): PagedResponse<VideoRS>
    suspend fun getCommentsByUrl(url: String): PagedResponse<CommentRS>
    suspend fun likeVideo(id:Int): Response<*>
    suspend fun dislikeVideo(id:Int): Response<*>
    /**
     * qrMap holds the named parts sent alongside the file part.
     */
    suspend fun uploadVideo(qrMap: Map<String, RequestBody?>, file: MultipartBody.Part): VideoRS
    suspend fun updateVideo(videoId: Int, updateVideoRequest: UpdateVideoRQ): Response<ResponseBody?>
    suspend fun deleteVideo(videoId: Int): Response<ResponseBody?>

    suspend fun getCategories(): PagedResponse<CategoryRS>
    suspend fun getLanguages(): PagedResponse<LanguageRS>
}
