/*
 * Collects sounds from a flow and loads each non-null one into the fragment's player, prepared but
 * paused. collectLatest would cancel an unfinished block when a newer value arrives.
 */
package app.sound

import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.sound.model.Sound

class SoundObserver(
    private val flow: Flow<Sound?>,
    private val fragment: SoundDetailFragment
) {
    suspend fun observe() {
        flow.collectLatest {
            SoundObserverCollector(fragment).collect(it)
        }
    }


    class SoundObserverCollector(private val fragment: SoundDetailFragment) {

        fun collect(value: Sound?) {
            if (value != null) {
                fragment.ensurePlayer()


                val player = fragment.player
                if (player != null) {

                    // The URL comes from the view model's current sound, not from the emitted
                    // value, and a missing URL leaves the player unchanged.
                    fragment.viewModel.sound.value?.url?.let {
                        val mediaItem = MediaItem.fromUri(it)
                        player?.setMediaItem(mediaItem)
                        player?.prepare()
                        player?.pause()
                    }

                }

            }
        }
    }
}
