/*
 * Toggles the fragment's player: pauses it while playing, otherwise ensures a player exists and
 * plays the current sound's url.
 */
package app.sound

import android.view.View
import com.google.android.exoplayer2.MediaItem
import tiktok.video.app.ui.sound.SoundDetailFragment
import extensions.orFalse

internal class PlayToggleClickHandler(private val fragment: SoundDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.player?.isPlaying.orFalse()) {
            fragment.player?.pause()
        } else {
            fragment.ensurePlayer()
            fragment.player?.apply {
                playWhenReady = true
                // Each start sets the media again and prepares it, so a paused sound restarts
                // instead of resuming.
                fragment.viewModel.soundFlow.value?.url?.let {
                    setMediaItem(MediaItem.fromUri(it))
                    prepare()
                }
            }
        }
    }
}
