package explore.cards

import android.graphics.Bitmap
import d4.h_2
import e4.b_2
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

/**
 * Glide target that hands each loaded bitmap back to its card holder.
 */
@Suppress("MemberVisibilityCanBePrivate")
class CardImageTarget(private val holder: CardViewHolder,
                      private val item: CardItem,
                      private val card: Card,
) : h_2<Bitmap>() {
    override fun b(resource: Bitmap, transition: b_2<in Bitmap>?) {
        val itemView = holder.binding.imageCollection
        // The update is posted to the view so it runs on the UI thread after layout.
        itemView.post(CardImageUpdate(holder, resource, item, card))
    }
}
