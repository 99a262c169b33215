/*
 * Retrofit endpoint definitions for listing, uploading and paging user badges.
 */
package userbadge.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.userbadge.remote.model.BadgeRS

interface RetrofitBadgeApi {
    @GET("userbadge/configurations")
    suspend fun fetchUserBadges(): PagedResponse<BadgeRS>
    @Multipart
    @POST("userbadge")
    suspend fun uploadBadge(
            @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part file: MultipartBody.Part?
    ): Response<ResponseBody>
    /**
     * No fixed path: the whole request address is taken from the url argument.
     */
    @GET
    suspend fun fetchBadgesByUrl(@Url url: String): PagedResponse<BadgeRS>
}
