/*
 * Binds a card as a titled list of items through CardItemListAdapter, and reports taps on the
 * title with the card's deep link.
 */
package explore.cards

import app.databinding.CardListBindingBase as ExploreCardSingleBinding
import app.explore2.ExploreTracker
import extensions.onClick
import tiktok.video.app.ui.explore.model.Card

class CardSectionHolder(
    val binding: ExploreCardSingleBinding,
    val listener: ExploreTracker
) : ExploreCardViewHolder<Card>(binding.root) {


    override fun bind(data: Card) {
        // Reading value on the next line creates the adapter at once, so each bind gets a new
        // adapter.
        val adapter = lazy { CardItemListAdapter(data, listener) }
        adapter.value.submitList(data.cardItems, null)
        binding.card = data
        binding.cardList.adapter = adapter.value
        binding.tvTitle.onClick {
            // The card's deep link is sent both as the target and as the card link.
            listener.trackEvent(data.deepLink, cardDeepLink = data.deepLink)
        }
    }

    override fun recycle() {
        // Nothing to release for this card type
    }
}
