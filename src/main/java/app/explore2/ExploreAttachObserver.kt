/*
 * Feeds each non-null explore value from a flow into the fragment's adapter as a card list sorted
 * by CardOrderComparator.
 */
package app.explore2

import explore.cards.CardOrderComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.explore.ExploreFragment
import tiktok.video.app.ui.explore.model.Explore

class ExploreAttachObserver(
    private val collectedFlow:Flow<Explore?>,
    private val fragment:ExploreFragment
)
{
    suspend fun observe(){
        // A null value is skipped, which leaves the adapter's current list in place.
        collectedFlow.collectLatest { explore ->
            explore?.let {
                fragment.adapter
                    .differ.value
                    .submitList(explore.cards.sortedWith(CardOrderComparator()))
            }
        }
    }
}
