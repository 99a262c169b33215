/*
 * Click handler that attaches ExplorePlayer's player to the row's view and plays videoUrl at the
 * given index. A BindingPlayerStateListener updates the row as the state changes.
 */
package explore.cards

import android.view.View
import app.databinding.CardItemBinding2
import app.explore2.ExplorePlayer

internal class PlayVideoAction(
    private val binding: CardItemBinding2,
    private val playerBinding: CardItemBinding2,
    private val index: Int,
    private val videoUrl: String,
    private val holder: ExploreCardAdapter
) : (View) -> Unit {

    override fun invoke(v: View) {
        binding.playerView.player = ExplorePlayer.getPlayer(playerBinding.playerView.context)
        ExplorePlayer.play(index, videoUrl, BindingPlayerStateListener(index, binding, holder))
    }
}
