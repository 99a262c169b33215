/*
 * Implements the remote source by forwarding each call straight to the Retrofit service, with only
 * small adaptations. Comment text is wrapped into a single-key map body, and category and language
 * lookups send a fixed page size. No retries, caching or error handling happen here, so HTTP and
 * network exceptions thrown by the service reach the caller unchanged.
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

class VideoRemoteSourceImpl(private val apiService: VideoApiService):VideoRemoteSource {

    override suspend fun getTrendingVideos(): PagedResponse<VideoRS> {
        return apiService.getTrendingVideos()
    }

    override suspend fun getFollowingVideos(): PagedResponse<VideoRS> {
        return apiService.getFollowingVideos()
    }

    override suspend fun getVideosByType(type: String): PagedResponse<VideoRS> {
        return apiService.getVideosByType(type)
    }

    override suspend fun getVideo(videoId: Int): VideoRS {
        return apiService.getVideo(videoId)
    }

    override suspend fun getComments(videoId: Int): PagedResponse<CommentRS> {
        return apiService.getComments(videoId)
    }

    /**
     * Sends {"comment": body}; the key must match what the server reads, and empty text is passed
     * through unchecked.
     */
    override suspend fun postComment(videoId: Int, body: String): CommentRS {
        return apiService.postComment(videoId, mapOf("comment" to body))
    }

    /**
     * Uses the same single-key body as postComment, so both endpoints read the text from the
     * comment field.
     */
    override suspend fun replyToComment(commentId: Int, body: String): CommentRS {
        return apiService.replyToComment(commentId, mapOf("comment" to body))
    }

    override suspend fun likeComment(commentId: Int): Response<*> {
        return apiService.likeComment(commentId)
    }

    override suspend fun dislikeComment(commentId: Int): Response<*> {
        return apiService.dislikeComment(commentId)
    }

    override suspend fun getCommentSuggestions(): PagedResponse<CommentSuggestionRS> {
        return apiService.getCommentSuggestions()
    }

    override suspend fun getChildComments(commentId: Int): PagedResponse<CommentRS> {
        return apiService.getChildComments(commentId)
    }

    /**
     * Returning the Unit result keeps this a pass-through; nothing from the response body reaches
     * the caller.
     */
    override suspend fun markVideoViewed(videoId: Int) {
        return apiService.markVideoViewed(videoId)
    }

    /**
     * url is passed through unmodified: a relative value resolves against the base URL, and an
     * absolute one replaces it.
     */
    override suspend fun getVideosByUrl(url: String): PagedResponse<VideoRS> {
        return apiService.getVideosByUrl(url)
    }

    override suspend fun getCommentsByUrl(url: String): PagedResponse<CommentRS> {
        return apiService.getCommentsByUrl(url)
    }

    /**
     * Returns the raw Response, so callers must check isSuccessful themselves; an error status
     * does not throw.
     */
    override suspend fun likeVideo(id: Int): Response<*> {
        return apiService.likeVideo(id)
    }

    override suspend fun dislikeVideo(id: Int): Response<*> {
        return apiService.dislikeVideo(id)
    }

    override suspend fun uploadVideo(qrMap: Map<String, RequestBody?>, file: MultipartBody.Part): VideoRS {
        return apiService.uploadVideo(qrMap, file)
    }

    override suspend fun updateVideo(videoId: Int, updateVideoRequest: UpdateVideoRQ): Response<ResponseBody?> {
        return apiService.updateVideo(videoId, updateVideoRequest)
    }

    override suspend fun deleteVideo(videoId: Int): Response<ResponseBody?> {
        return apiService.deleteVideo(videoId)
    }

    /**
     * Requests a page size of 30 and fetches only that first page; later pages are not requested
     * here.
     */
    override suspend fun getCategories(): PagedResponse<CategoryRS> {
        return apiService.getCategories(30)
    }

    /**
     * Uses the same fixed page size of 30 as getCategories.
     */
    override suspend fun getLanguages(): PagedResponse<LanguageRS> {
        return apiService.getLanguages(30)
    }
}
