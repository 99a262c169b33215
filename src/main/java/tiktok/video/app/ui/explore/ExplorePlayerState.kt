/*
 * Names four playback states: playing, paused, stopped and buffering.
 */
package tiktok.video.app.ui.explore

import androidx.annotation.Keep

@Keep
enum class ExplorePlayerState {
    PLAYING,
    PAUSED,
    STOPPED,
    BUFFERING
}
