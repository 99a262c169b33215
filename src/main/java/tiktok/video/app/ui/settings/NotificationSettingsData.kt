/*
 * Holds a user's notification switches, each off unless set, with ids.
 */
package tiktok.video.app.ui.settings

import androidx.annotation.Keep

/**
 * Exempt from code shrinking, so field names survive.
 */
@Keep
data class NotificationSettingsData(
    val id: Int,
    val userId: Int,
    var all: Boolean = false,
    var likes: Boolean = false,
    var comments: Boolean = false,
    var mentions: Boolean = false,
    var hashtags: Boolean = false,
    var followers: Boolean = false,
    var competition: Boolean = false
)
