/*
 * Lists the notification categories, each paired with the string key used for that category in
 * settings JSON.
 */
package tiktok.video.app.data.notification.local.model

import androidx.annotation.Keep

@Keep
enum class NotificationType(val key: String) {
    All("all"),
    Like("likes"),
    Comment("comments"),
    Mention("mentions"),
    Hashtag("hashtags"),
    Follow("followers"),
    Competition("competition");

    companion object
}
