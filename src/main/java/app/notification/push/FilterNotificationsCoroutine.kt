/*
 * Narrows a list of notifications to one type, returning the list unchanged when the filter type
 * is All.
 */
package app.notification.push

import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.notification.model.NotificationData

internal class FilterNotificationsCoroutine(
    private val notificationType: NotificationType
) {
    suspend operator fun invoke(items: List<NotificationData>): List<NotificationData> {
        val list = items
        val type = notificationType
        // All means no filtering, so the same list instance comes back and no copy is made.
        if (type == NotificationType.All) {
            return list
        }
        return list.filter {
            it.type == type
        }
    }
}
