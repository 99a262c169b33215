/*
 * Records one past search: its keyword, kind, id and timestamp.
 */
package tiktok.video.app.ui.share.model

import androidx.annotation.Keep

@Keep
data class SearchHistory(
  val id: Int,
  val keyword: String,
  val type: SearchType,
  val timestamp: Long, )
