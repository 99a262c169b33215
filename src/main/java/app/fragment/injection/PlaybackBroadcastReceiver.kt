/*
 * Pauses the fragment's player on "action_pause_success". On "action_play_success" it plays,
 * unless the user paused it by tapping. Other actions and a null player are ignored.
 */
package app.fragment.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// Pauses or resumes the player on playback broadcasts
class PlaybackBroadcastReceiver(private val fragment: VideoItemFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_play_success" -> {
                if (!fragment.pausedByTap) fragment.player?.play()
            }
            "action_pause_success" -> fragment.player?.pause()
        }
    }
}
