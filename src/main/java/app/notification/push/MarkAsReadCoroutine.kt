/*
 * Marks one notification as read by forwarding its id to the view model's notification repository.
 */
package app.notification.push

import tiktok.video.app.ui.notification.NotificationViewModel

class MarkAsReadCoroutine(
    val viewModel: NotificationViewModel,
    val notificationId: Long
) {
    suspend operator fun invoke() {
        viewModel.notificationRepo.markAsRead(notificationId)
    }
}
