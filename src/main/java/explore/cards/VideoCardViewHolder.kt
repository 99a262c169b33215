/*
 * Holder for a video card built from the card's first item. bind wires the title, thumbnail,
 * action, full-screen, pause and play controls. Play attaches ExplorePlayer's player with a
 * CardPlayerStateListener. That listener and recycle both clear this holder's handler, and recycle
 * also pauses the bound video.
 */
package explore.cards

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import app.databinding.ExploreCardBinding
import app.explore2.ExplorePlayer
import app.explore2.ExploreTracker
import tiktok.video.app.R
import tiktok.video.app.ui.explore.model.Card
import views.bindClick

class VideoCardViewHolder(
    val binding: ExploreCardBinding,
    val listener: ExploreTracker,
) : ExploreCardViewHolder<Any>(binding.root) {

    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun bind(item: Any) {
        item as Card
        val row = item.cardItems.firstOrNull()
        // A card with no items gives index -1 and an empty URL, so the play-state views below are
        // left as they were.
        val index = row?.id ?: -1
        val videoUrl = row?.videoUrl ?: ""
        binding.card = item
        binding.cardItem = row

        binding.tvTitle.bindClick(CardOpenAction(this, item))

        binding.ivThumb.bindClick(CardItemOpenAction(this, row, item))
        if (!videoUrl.isBlank()) {
            val playing = ExplorePlayer.isPlayingUrl(videoUrl)
            binding.ivVideoThumb.isVisible = !playing
            binding.ivPlay.isVisible = !playing
            binding.ivPause.isVisible = playing
        }
        // The first matching keyword wins: a deep link containing both "competition" and "user"
        // gets the competition label. With no item, the player label is used.
        binding.btnAction.text = when {
            row?.deepLink.orEmpty().contains("competition") ->
                binding.btnAction.context.getString(R.string.go_to_compitition)
            row?.deepLink.orEmpty().contains("user") ->
                binding.btnAction.context.getString(R.string.go_to_user)
            row?.deepLink.orEmpty().contains("hashtag") ->
                binding.btnAction.context.getString(R.string.go_to_hashtag)
            else -> binding.btnAction.context.getString(R.string.go_to_player)
        }
        binding.btnAction.bindClick(CardItemDeepLinkAction(this, row))
        binding.ivFullScreen.bindClick(CardItemPlayAction(this, row, binding))
        binding.playerView.setOnTouchListener(ItemPauseTouchListener(binding, this, videoUrl))
        binding.ivPause.bindClick(TextCopyAction(videoUrl))
        binding.ivPlay.bindClick {
            // The view is detached first and then reattached, so the player is bound to this view
            // even when one was already set.
            if (binding.playerView.player != null) {
                binding.playerView.player = null
            }
            binding.playerView.player = ExplorePlayer.getPlayer(binding.playerView.context)
            ExplorePlayer.play(index, videoUrl, CardPlayerStateListener(index, binding, this))
        }
    }

    override fun recycle() {
        handler.removeCallbacksAndMessages(null)
        // This pauses the item stored on the binding, which is the row set by the last bind.
        binding.cardItem?.videoUrl?.let { ExplorePlayer.pauseUrl(it) }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
