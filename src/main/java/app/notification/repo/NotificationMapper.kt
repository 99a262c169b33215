/*
 * Converts a remote notification record into the UI model, copying every field unchanged except
 * type. The raw type number is matched against the ordinal of each NotificationType constant, so
 * the result depends on the order in which the enum declares its constants.
 */
package app.notification.repo

import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.data.notification.remote.model.NotificationRS
import tiktok.video.app.ui.notification.model.NotificationData

class NotificationMapper {
    fun map(notificationRS: NotificationRS): NotificationData {
        return NotificationData(
            id = notificationRS.id,
            deeplink = notificationRS.deeplink,
            createdAt = notificationRS.createdAt,
            updatedAt = notificationRS.updatedAt,
            deletedAt = notificationRS.deletedAt,
            title = notificationRS.title,
            body = notificationRS.body,
            image = notificationRS.image,
            videoThumbnail = notificationRS.videoThumbnail,
            isRead = notificationRS.isRead,
            type = when (notificationRS.type) {
                // For example, a type equal to Like.ordinal yields Like. Any number that matches
                // none of the six listed ordinals, such as a negative one, falls through to All.
                NotificationType.Like.ordinal -> NotificationType.Like
                NotificationType.Comment.ordinal -> NotificationType.Comment
                NotificationType.Mention.ordinal -> NotificationType.Mention
                NotificationType.Hashtag.ordinal -> NotificationType.Hashtag
                NotificationType.Follow.ordinal -> NotificationType.Follow
                NotificationType.Competition.ordinal -> NotificationType.Competition
                else -> NotificationType.All
            },
        )
    }
}
