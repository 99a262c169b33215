/*
 * Retrofit declaration of the video, comment, category and language endpoints. Each suspend method
 * becomes one HTTP call whose annotated relative path resolves against the client's base URL.
 * Methods that return a model throw on a non-2xx status, while those returning Response hand the
 * status back for the caller to check. Lists arrive wrapped in PagedResponse, and the ByUrl
 * variants request a caller-supplied URL with the same response type.
 */
package app.video.remote

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.user.remote.model.CategoryRS
import tiktok.video.app.data.user.remote.model.LanguageRS
import tiktok.video.app.data.video.remote.model.CommentRS
import tiktok.video.app.data.video.remote.model.CommentSuggestionRS
import tiktok.video.app.data.video.remote.model.UpdateVideoRQ
import tiktok.video.app.data.video.remote.model.VideoRS

interface VideoApiService {

    @GET("videos/trending")
    suspend fun getTrendingVideos(): PagedResponse<VideoRS>

    @GET("videos/following")
    suspend fun getFollowingVideos(): PagedResponse<VideoRS>

    /**
     * This shares the videos/{x} template with getVideo, so getVideosByType("trending") requests
     * the same path as getTrendingVideos.
     */
    @GET("videos/{type}")
    suspend fun getVideosByType(@Path("type") type: String): PagedResponse<VideoRS>


    @GET("videos/{id}")
    suspend fun getVideo(@Path("id") videoId: Int): VideoRS

    @GET("comments/suggestion")
    suspend fun getCommentSuggestions(): PagedResponse<CommentSuggestionRS>


    @GET("videos/{id}/comments")
    suspend fun getComments(@Path("id") videoId: Int): PagedResponse<CommentRS>

    @POST("videos/{id}/comments")
    suspend fun postComment(
        @Path("id") videoId: Int,
        @Body body: Map<String, String>
    ): CommentRS

    @POST("videos/comments/{commentId}/commentReply")
    suspend fun replyToComment(
        @Path("commentId") videoId: Int,
        @Body body: Map<String, String>
    ): CommentRS

    @POST("videos/comments/{commentId}/like")
    suspend fun likeComment(@Path("commentId") commentId: Int): Response<*>

    /**
     * Liking posts to the like path, while this call uses DELETE on the dislike path. Both return
     * the raw Response, so a failed status does not throw.
     */
    @DELETE("videos/comments/{commentId}/dislike")
    suspend fun dislikeComment(@Path("commentId") commentId: Int): Response<*>

    @GET("videos/comments/{comment_id}/childComment")
    suspend fun getChildComments(@Path("comment_id") commentId: Int): PagedResponse<CommentRS>

    /**
     * Returns Unit, so the body is ignored, but a non-2xx status still throws.
     */
    @POST("videos/{id}/markView")
    suspend fun markVideoViewed(@Path("id") videoId: Int)

    @GET
    suspend fun getVideosByUrl(@Url url: String): PagedResponse<VideoRS>
    
    @GET
    suspend fun getCommentsByUrl(@Url url: String): PagedResponse<CommentRS>

    @POST("videos/{id}/like")
    suspend fun likeVideo(@Path(value = "id") videoId: Int): Response<*>

    @POST("videos/{id}/disLike")
    suspend fun dislikeVideo(@Path(value = "id") videoId: Int): Response<*>

    /**
     * Sends a multipart body in which each map entry becomes a named part and file is added as one
     * more part.
     */
    @Multipart
    @POST("videos")
    suspend fun uploadVideo(@PartMap map: Map<String, @JvmSuppressWildcards RequestBody?>, @Part file: MultipartBody.Part): VideoRS

    @PATCH("videos/{id}")
    suspend fun updateVideo(@Path(value = "id") videoId: Int, @Body updateVideoRequest: UpdateVideoRQ): Response<ResponseBody?>

    @DELETE("videos/{id}")
    suspend fun deleteVideo(@Path(value = "id") videoId: Int): Response<ResponseBody?>

    /**
     * per_page sets how many entries one page holds; the remote source fixes it at 30.
     */
    @GET("categories")
    suspend fun getCategories(@Query("per_page") perPage: Int): PagedResponse<CategoryRS>

    @GET("languages")
    suspend fun getLanguages(@Query("per_page") perPage: Int): PagedResponse<LanguageRS>
}
