/*
 * Click action that reports an event carrying the item's deep link together with its parent card's
 * deep link.
 */
package explore.cards

import android.view.View
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

@Suppress("MemberVisibilityCanBePrivate")
class CardItemOpenAction(
    private val holder: VideoCardViewHolder,
    private val item: CardItem?,
    private val card: Card
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener.trackEvent(item?.deepLink, cardDeepLink = card.deepLink)
    }
}
