package tiktok.video.app.ui.profile

import androidx.annotation.Keep

/**
 * Kept so its names survive shrinking, since it is passed in navigation arguments.
 */
@Keep
enum class ProfileVideoType {
    VIDEO,
    PINNED,
}
