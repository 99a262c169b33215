/*
 * Pairs each profile list kind with its lowercase text label.
 */
package tiktok.video.app.ui.profile.model

import androidx.annotation.Keep

@Keep
enum class ListType(val text: String) {
    FOLLOWER("followers"),
    FOLLOWING("followings"),
    POPULAR("popular"),
    TRENDING("trending")
}
