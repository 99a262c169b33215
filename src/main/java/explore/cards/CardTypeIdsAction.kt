/*
 * Click action reporting an item's deep link, every type id in the card, the item's position and
 * the card link.
 */
package explore.cards

import android.view.View
import tiktok.video.app.ui.explore.model.CardItem

class CardTypeIdsAction(val owner: CardItemAdapter,
                        private val item: CardItem,
                        private val position: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Items whose typeId is null are left out of the list.
        owner.listener.trackEvent(item.deepLink, owner.card.cardItems.mapNotNull { it.typeId }, position, owner.card.deepLink)
    }
}
