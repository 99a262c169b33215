/*
 * Mutable record of the options attached to one video input; every field has a default, so an
 * empty instance can be built and then filled in step by step.
 */
package tiktok.video.app.data.video.local.model

import androidx.annotation.Keep

/**
 * Only createdAt is read-only, stamped with the current epoch milliseconds when the instance is
 * constructed.
 */
@Keep
data class VideoInputEntity(
    val createdAt: Long = System.currentTimeMillis(),
    var soundId: Int = -1,
    var hashtag : String? = null,
    var competitionId: Int = -1,
    var duetUsername: String? = null,
    var duetAllowed: Boolean = true,
    var uri: String? = null,
    var isFromDeeplink: Boolean = false,
    var contentSource: String? = null,
    var description: String? = null,

    var isPrivate: Boolean = false,
    var commentsAllowed: Boolean = true,
    var languageCode: String? = null,
    var selectedCategories: String? = null,
)
