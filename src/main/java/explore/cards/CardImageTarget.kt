/*
 * Receives a Glide bitmap for one card item and hands it to the card's collection view as a
 * runnable.
 */
package explore.cards

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

@Suppress("MemberVisibilityCanBePrivate")
class CardImageTarget(private val holder: CardViewHolder,
                      private val item: CardItem,
                      private val card: Card,
) : SimpleTarget<Bitmap>() {
    /**
     * Glide calls this once the bitmap is decoded.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val itemView = holder.binding.imageCollection
        // Posting queues the work on the view's message queue instead of changing the layout
        // inside the Glide callback.
        itemView.post(AddCollectionImageRunnable(holder, resource, item, card))
    }
}
