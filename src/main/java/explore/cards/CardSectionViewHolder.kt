/*
 * Holder for a card section. bind gives the card's items to a fresh CardItemAdapter, binds the
 * card to the layout and reports title taps through trackEvent.
 */
package explore.cards

import app.databinding.ExploreCardBinding3
import app.explore2.ExploreTracker
import tiktok.video.app.ui.explore.model.Card
import views.bindClick

class CardSectionViewHolder(
    private val binding: ExploreCardBinding3,
    private val listener: ExploreTracker,
) : ExploreCardViewHolder<Any>(binding.root) {

    override fun bind(item: Any) {
        item as Card
        // A new adapter on each bind keeps rows from one card out of the next.
        val adapter = CardItemAdapter(item, listener)
        adapter.submitList(item.cardItems, null)
        binding.card = item
        binding.tvTitle.bindClick {
            listener.trackEvent(
                deepLink = item.deepLink,
                typeId = item.cardItems.mapNotNull { it.typeId },
                cardDeepLink = item.deepLink
            )
        }
        binding.recyclerView.adapter = adapter
    }

    override fun recycle() {

    }
}
