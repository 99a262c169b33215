/*
 * Click action for a whole card, reporting the card's deep link as both the event link and the
 * card link.
 */
package explore.cards

import android.view.View
import tiktok.video.app.ui.explore.model.Card

@Suppress("MemberVisibilityCanBePrivate")
class CardOpenAction(val holder: VideoCardViewHolder,
                     private val card: Card
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener.trackEvent(card.deepLink,
            cardDeepLink = card.deepLink)
    }
}
