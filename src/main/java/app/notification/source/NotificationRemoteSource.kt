package app.notification.source

import api.x_2
import di.k0_2
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.notification.model.NotificationData

/**
 * The same calls as NotificationApi, except that pages hold NotificationData instead of
 * NotificationRS.
 */
interface NotificationRemoteSource {
    suspend fun fetchNotifications(): PagedResponse<NotificationData>
    suspend fun paginateNotifications(pageUrl: String): PagedResponse<NotificationData>
    suspend fun clearNotifications(json: Map<String, Any>): x_2<k0_2>
    suspend fun deleteNotification(id: Long): k0_2
}
