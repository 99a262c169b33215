package app.notification.source

import api.x_2
import retrofit2.http.GET
import cj.n_2
import cj.o_2
import cj.s_2
import cj.y_2
import di.k0_2
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.notification.remote.model.NotificationRS

/**
 * Every call is a suspend function.
 */
interface NotificationApi {
    @GET("notifications")
    suspend fun getNotifications(): PagedResponse<NotificationRS>

    @GET
    suspend fun getPage(@y_2 pageUrl: String): PagedResponse<NotificationRS>

    /**
     * Without this, the JVM signature would expose the map values as a wildcard type instead of
     * Object.
     */
    @JvmSuppressWildcards
    @o_2("notifications/clear")
    suspend fun clearNotifications(@cj.a_2 request: Map<String, Any>): x_2<k0_2>

    /**
     * notificationId fills the {notification_id} path placeholder.
     */
    @n_2("notifications/{notification_id}")
    suspend fun deleteNotification(@s_2("notification_id") notificationId: Long): k0_2
}
