/*
 * Holds an item's old and new values as one pair.
 */
package tiktok.video.app.ui.core

import androidx.annotation.Keep

@Keep
data class Payload<T>(
    val oldItem: T,
    val newItem: T
)
