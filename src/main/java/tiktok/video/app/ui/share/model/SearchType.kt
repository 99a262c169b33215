/*
 * Lists search kinds, each paired with its lowercase string key.
 */
package tiktok.video.app.ui.share.model

import androidx.annotation.Keep

@Keep
enum class SearchType(val key: String) {
  USER(key = "user"),
  HASHTAG(key = "hashtag"),
  SOUND(key = "sound"),
}
