/*
 * Click action that reports a play click with the item's video URL, its deep link and the current
 * play-button text.
 */
package explore.cards

import android.view.View
import app.databinding.ExploreCardBinding
import tiktok.video.app.ui.explore.model.CardItem

@Suppress("MemberVisibilityCanBePrivate")
class CardItemPlayAction(private val holder: VideoCardViewHolder,
                         private val item: CardItem?,
                         private val binding: ExploreCardBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A missing item or URL is passed as an empty string rather than null.
        holder.listener.trackClick(item?.videoUrl ?: "",
            item?.deepLink,
            binding.playButton.text.toString())
    }
}
