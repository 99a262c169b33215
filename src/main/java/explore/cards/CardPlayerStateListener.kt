/*
 * Player-state listener for one ExploreCardBinding video card. It ignores events for other indices
 * and shows the thumbnail, play and buffering views according to the state. On pause or stop it
 * unbinds the pause, full-screen and action clicks and clears the holder's handler.
 */
package explore.cards

import androidx.core.view.isVisible
import app.databinding.ExploreCardBinding
import app.explore2.ExplorePlayerListener
import tiktok.video.app.ui.explore.ExplorePlayerState
import views.unbindClick

class CardPlayerStateListener(
    private val index: Int,
    private val binding: ExploreCardBinding,
    private val holder: VideoCardViewHolder
) : ExplorePlayerListener {

    override fun onPlayerStateChanged(index: Int, state: ExplorePlayerState) {
        if (this.index != index) {
            return
        }
        // The thumbnail shows in every state except PLAYING, BUFFERING included.
        binding.ivVideoThumb.isVisible = state != ExplorePlayerState.PLAYING
        binding.ivPlay.isVisible =
            state == ExplorePlayerState.PAUSED || state == ExplorePlayerState.STOPPED
        binding.pbBuffering.isVisible = state == ExplorePlayerState.BUFFERING
        if (state == ExplorePlayerState.PAUSED || state == ExplorePlayerState.STOPPED) {
            binding.ivPause.unbindClick()
            binding.ivFullScreen.unbindClick()
            binding.btnAction.unbindClick()
            holder.handler.removeCallbacksAndMessages(null)
        }

        // Only STOPPED detaches the player from the view.
        if (state == ExplorePlayerState.STOPPED) {
            binding.playerView.player = null
        }
    }
}
