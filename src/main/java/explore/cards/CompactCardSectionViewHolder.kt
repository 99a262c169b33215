/*
 * Holder for a compact card section. bind gives the card's items to a fresh
 * CompactCardItemAdapter, binds the card to the layout and reports title taps through trackEvent.
 */
package explore.cards

import app.databinding.ExploreCardBinding4
import app.explore2.ExploreTracker
import tiktok.video.app.ui.explore.model.Card
import views.bindClick

class CompactCardSectionViewHolder(
    private val binding: ExploreCardBinding4,
    private val listener: ExploreTracker,
) : ExploreCardViewHolder<Any>(binding.root) {

    override fun bind(item: Any) {
        // Any item other than a Card throws ClassCastException at this cast.
        item as Card
        val adapter = CompactCardItemAdapter(item, listener)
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
