/*
 * Declares Retrofit endpoints for notifications. The first page is requested from a fixed path and
 * later pages from a full URL. Clearing is a POST with a map body, and deleting or marking one
 * read uses its id in the path.
 */
package app.notification.source

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import okhttp3.ResponseBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.notification.remote.model.NotificationRS

interface NotificationApi {
    @GET("notifications")
    suspend fun getNotifications(): PagedResponse<NotificationRS>

    @GET
    suspend fun getPage(@Url pageUrl: String): PagedResponse<NotificationRS>

    @JvmSuppressWildcards
    @POST("notifications/clear")
    suspend fun clearNotifications(@retrofit2.http.Body request: Map<String, Any>): Response<ResponseBody>

    @DELETE("notifications/{notification_id}")
    suspend fun deleteNotification(@Path("notification_id") notificationId: Long): ResponseBody

    @PUT("notifications/{notification_id}/read")
    suspend fun markAsRead(@Path("notification_id") notificationId: Long): ResponseBody
}
