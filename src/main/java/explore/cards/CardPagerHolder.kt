/*
 * Binds a card as a swipeable pager of items with dot indicators, and stops its media when the
 * holder is recycled. Each bind builds a fresh ExploreCardAdapter and links the dots tab strip to
 * the pager. Recycling uses the adapter kept from the last bind, so it does nothing before the
 * first bind.
 */
package explore.cards

import app.explore2.ExplorePlayer
import app.explore2.ExploreTracker
import app.viewbinding.CardPagerBinding as ExploreCardCarouselBinding
import com.google.android.material.tabs.TabLayoutMediator
import tiktok.video.app.ui.explore.model.Card

class CardPagerHolder(
    val binding: ExploreCardCarouselBinding,
    val listener: ExploreTracker
) : ExploreCardViewHolder<Card>(binding.root) {

    override fun bind(data: Card) {
        adapter = ExploreCardAdapter(data, listener).apply {
            submitList(data.cardItems, null)
            binding.playback.adapter = this
            binding.run {
                // The previous mediator is detached before a new one is attached, so the dots
                // never follow an old pager adapter.
                this@CardPagerHolder.mediator?.detach()
                // The tab configurator is empty, so the tabs only act as position dots.
                this@CardPagerHolder.mediator = TabLayoutMediator(dots, playback) { _, _ ->

                }.also { it.attach() }
            }
        }
    }

    override fun recycle() {
        adapter?.apply {
            // Clears pending callbacks on the adapter's shared main-thread handler, then pauses
            // each item's non-blank video.
            handler.removeCallbacksAndMessages(null)
            currentList.forEach { item ->
                if (!item.videoUrl.isNullOrBlank()) {
                    ExplorePlayer.pauseUrl(item.videoUrl)
                }
            }
        }
    }

    var adapter: ExploreCardAdapter? = null

    private var mediator: TabLayoutMediator? = null

    companion object {

        val ITEM_TYPE = 0
    }
}
