/*
 * Lists three sound list kinds, each paired with its string key.
 */
package tiktok.video.app.ui.sound

import androidx.annotation.Keep

@Keep
enum class SoundListType(val key : String) {
    TRENDING("trending"),
    FAVORITE("liked"),
    LOCAL("local")
}
