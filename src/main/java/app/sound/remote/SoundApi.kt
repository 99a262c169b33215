/*
 * Declares the Retrofit endpoints for sounds: lists by type or by a full URL, a single sound,
 * like, dislike or any named action, and a sound's videos by sort type; list calls return
 * PagedResponse.
 */
package app.sound.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.video.remote.model.VideoRS

interface SoundApi {

    @GET
    suspend fun fetchSoundsByUrl(
        @Url url: String
    ): PagedResponse<SoundRS>

    @POST("sounds/{id}/like")
    suspend fun likeSound(@Path("id") soundId: Int): Response<*>

    @GET("sounds/{type}")
    suspend fun fetchSoundsByType(
        @Path("type") type: String
    ): PagedResponse<SoundRS>

    @POST("sounds/{id}/disLike")
    suspend fun dislikeSound(@Path("id") soundId: Int): Response<*>

    @GET("sounds/{id}")
    suspend fun fetchSound(@Path("id") soundId: Int): SoundRS

    /**
     * The action string is URL-encoded into the last path segment, so the like and disLike paths
     * are also reachable here.
     */
    @POST("sounds/{id}/{action}")
    suspend fun performSoundAction(
        @Path("id") soundId: Int,
        @Path("action") action: String,
    ): Response<ResponseBody>

    @GET("sounds/{id}/videos/{type}")
    suspend fun fetchSoundVideos(
        @Path("id") soundId: Int,
        @Path("type") sortType: String,
    ): PagedResponse<VideoRS>
}
