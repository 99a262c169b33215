/*
 * Wraps one suggested text string for comment entry.
 */
package tiktok.video.app.ui.comment.model

import androidx.annotation.Keep

@Keep
data class CommentSuggestion(
    val suggestion: String
)
