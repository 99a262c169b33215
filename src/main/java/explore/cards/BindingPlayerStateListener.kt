/*
 * Player-state listener for one CardItemBinding2 row. It ignores events for other indices and
 * shows the thumbnail, play and buffering views according to the state. On pause or stop it
 * unbinds the row's clicks and clears pending work on the adapter's handler.
 */
package explore.cards

import androidx.core.view.isVisible
import app.databinding.CardItemBinding2
import app.explore2.ExplorePlayerListener
import tiktok.video.app.ui.explore.ExplorePlayerState
import views.unbindClick

internal class BindingPlayerStateListener(
    private val index: Int,
    private val binding: CardItemBinding2,
    private val holder: ExploreCardAdapter
) : ExplorePlayerListener {

    override fun onPlayerStateChanged(index: Int, state: ExplorePlayerState) {
        if (this.index != index) {
            return
        }
        binding.ivVideoThumb.isVisible = state != ExplorePlayerState.PLAYING
        binding.ivPlay.isVisible =
            state == ExplorePlayerState.PAUSED || state == ExplorePlayerState.STOPPED
        binding.pbBuffering.isVisible = state == ExplorePlayerState.BUFFERING
        // removeCallbacksAndMessages(null) drops every pending callback and message on the
        // adapter's handler.
        if (state == ExplorePlayerState.PAUSED || state == ExplorePlayerState.STOPPED) {
            binding.posterImage.unbindClick()
            binding.previewImage.unbindClick()
            binding.actionButton.unbindClick()
            holder.handler.removeCallbacksAndMessages(null)
        }

        // Only STOPPED detaches the player from the view; PAUSED leaves it attached.
        if (state == ExplorePlayerState.STOPPED) {
            binding.playerView.player = null
        }
    }
}
