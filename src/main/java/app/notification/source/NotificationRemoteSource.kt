/*
 * Declares the notification calls available to callers: paged fetches returning NotificationData,
 * plus clear, delete and mark-read operations.
 */
package app.notification.source

import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.notification.model.NotificationData

interface NotificationRemoteSource {
    suspend fun fetchNotifications(): PagedResponse<NotificationData>
    suspend fun paginateNotifications(pageUrl: String): PagedResponse<NotificationData>
    suspend fun clearNotifications(json: Map<String, Any>): Response<ResponseBody>
    suspend fun deleteNotification(id: Long): ResponseBody
    suspend fun markAsRead(id: Long): ResponseBody
}
