/*
 * Declares the notification operations: fetching the first page or a page by URL, marking one
 * notification as read by id, and clearing notifications of one type with a success flag.
 */
package app.notification.repo

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.notification.model.NotificationData

/**
 * Notification Repository Interface
 */
interface NotificationRepository {
    suspend fun markAsRead(id: Long)
    suspend fun getNotificationsPage(url: String): PagedResponse<NotificationData>
    suspend fun getNotifications(): PagedResponse<NotificationData>
    suspend fun clearNotifications(type: NotificationType): Boolean
}
