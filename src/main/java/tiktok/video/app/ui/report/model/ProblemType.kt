/*
 * Pairs a numeric id with a name, compared by value as a data class.
 */
package tiktok.video.app.ui.report.model

import androidx.annotation.Keep

@Keep
data class ProblemType(
    val id: Int,
    val name: String
)
