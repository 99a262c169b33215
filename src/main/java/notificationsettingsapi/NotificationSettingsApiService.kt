/*
 * Retrofit endpoints for reading and partially updating notification settings; both answer with
 * the full response envelope. JvmSuppressWildcards keeps the body's value type a plain Object for
 * Retrofit.
 */
package notificationsettingsapi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import tiktok.video.app.data.notification.remote.model.NotificationSettingsRS

interface NotificationSettingsApiService {
    @GET("notifications/settings")
    suspend fun getNotificationSettings(): NotificationSettingsRS

    /**
     * Only the switches named in the map change; the answer holds all of them.
     */
    @PUT("notifications/settings")
    suspend fun updateNotificationSettings(
        @Body settings: Map<String, @JvmSuppressWildcards Any?>
    ): NotificationSettingsRS
}
