/*
 * Implements NotificationRemoteSource on top of NotificationApi. Both paging calls fetch a
 * PagedResponse of NotificationRS and rebuild it with each item passed through NotificationMapper,
 * keeping total, lastPage and nextPageUrl unchanged.
 */
package app.notification.source

import app.notification.repo.NotificationMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.notification.model.NotificationData

class NotificationRemoteSourceImpl(
    private val notificationApiService: NotificationApi,
    private val notificationMapper: NotificationMapper
) : NotificationRemoteSource {
    override suspend fun fetchNotifications(): PagedResponse<NotificationData> {
        val response = notificationApiService.getNotifications()
        return PagedResponse(
            response.total,
            response.items.map { notificationMapper.map(it) },
            response.lastPage,
            response.nextPageUrl
        )
    }

    override suspend fun paginateNotifications(pageUrl: String): PagedResponse<NotificationData> {
        val response = notificationApiService.getPage(pageUrl)
        return PagedResponse(
            response.total,
            response.items.map { notificationMapper.map(it) },
            response.lastPage,
            response.nextPageUrl
        )
    }

    /**
     * Clearing returns the full Response, so callers can see the HTTP status, while delete and
     * mark-read return only the body.
     */
    override suspend fun clearNotifications(json: Map<String, Any>) = notificationApiService.clearNotifications(json)
    override suspend fun deleteNotification(id: Long) = notificationApiService.deleteNotification(id)
    override suspend fun markAsRead(id: Long) = notificationApiService.markAsRead(id)
}
