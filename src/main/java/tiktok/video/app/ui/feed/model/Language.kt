/*
 * Kept immutable record of one selectable language, its native forms and checked flag.
 */
package tiktok.video.app.ui.feed.model

import androidx.annotation.Keep

@Keep
data class Language(
    val code: String,
    val name: String,
    val nativeCode: String?,
    val nativeName: String,
    val isChecked: Boolean
)
