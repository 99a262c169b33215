/*
 * Binds a collection card, filling its image area with bitmaps from up to four items.
 */
package explore.cards

import app.databinding.CardPreviewBinding
import app.explore2.ExploreTracker
import com.bumptech.glide.Glide
import tiktok.video.app.ui.explore.model.Card

class CardViewHolder(val binding: CardPreviewBinding,
                     val listener: ExploreTracker,
) : ExploreCardViewHolder<Card>(binding.root) {
    override fun bind(item: Card) {
        binding.card = item

        // A recycled holder still shows the previous card's images, so the container is emptied
        // before the new loads start.
        binding.imageCollection.apply {
            a.clear()
            removeAllViews()
            invalidate()
        }

        // Each load ends in CardImageTarget, which posts the image back to this holder. Items
        // beyond the fourth are never loaded.
        item.cardItems.take(4).forEach {
            Glide.with(itemView)
                .asBitmap()
                .load(it.imageUrl).into(CardImageTarget(this, it, item))
        }
    }

    override fun recycle() = Unit
}
