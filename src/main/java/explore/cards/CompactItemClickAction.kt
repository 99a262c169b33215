/*
 * Click handler for one item of the adapter's card. It reports the item's deep link, the card's
 * non-null typeIds, the item index and the card's deep link.
 */
package explore.cards

import android.view.View
import tiktok.video.app.ui.explore.model.CardItem

internal class CompactItemClickAction(
    private val holder: ExploreCardAdapter,
    private val item: CardItem,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.listener.trackEvent(deepLink = item.deepLink,
            typeId = holder.card.cardItems.mapNotNull { it.typeId },
            index = index,
            cardDeepLink = holder.card.deepLink)
    }
}
