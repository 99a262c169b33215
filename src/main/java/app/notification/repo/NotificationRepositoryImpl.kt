/*
 * Implements the repository by delegating each call to the remote source. The paging and fetch
 * calls return the source's paged results directly, without any mapping.
 */
package app.notification.repo

import app.notification.source.NotificationRemoteSource
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.notification.model.NotificationData

/**
 * Notification Repository Class
 */
class NotificationRepositoryImpl(private val remoteSource: NotificationRemoteSource) :
    NotificationRepository {

    override suspend fun markAsRead(id: Long) {
        remoteSource.markAsRead(id)
    }

    override suspend fun getNotificationsPage(url: String): PagedResponse<NotificationData> {
        return remoteSource.paginateNotifications(url)
    }

    override suspend fun getNotifications(): PagedResponse<NotificationData> {
        return remoteSource.fetchNotifications()

    }

    override suspend fun clearNotifications(type: NotificationType): Boolean {
        // Clearing sends the type's key under "type" and reports only whether the response
        // succeeded, so the caller receives a Boolean and no error details.
        val data = mapOf("type" to type.key)
        return remoteSource.clearNotifications(data).isSuccessful
    }

}
