/*
 * Groups four boolean flags for a video's duet, privacy, comment and pin settings.
 */
package tiktok.video.app.ui.video.model

import androidx.annotation.Keep

@Keep
data class UpdateVideoData(
    val duetsAllowed: Boolean,
    val isPrivate: Boolean,
    val allowComments: Boolean,
    val isPinned: Boolean
)
