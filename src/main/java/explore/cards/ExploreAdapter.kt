/*
 * Shows explore cards in a RecyclerView, choosing a holder type from each card's type. The list
 * lives in an AsyncListDiffer, and callers replace it through differ. Each card type maps to a
 * layout id, which serves as the view type. onCreateViewHolder maps that id back to a binding and
 * holder, and bind and recycle calls go through ExploreCardViewHolder.
 */
package explore.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBindingBase
import app.databinding.CardPreviewBinding
import app.databinding.ExploreCardBinding
import app.databinding.ExploreCardBinding3
import app.databinding.ExploreCardBinding4
import app.explore2.ExploreTracker
import app.viewbinding.CardPagerBinding
import app.viewbinding.CardPlaceholderBinding
import tiktok.video.app.R
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardType

class ExploreAdapter(private val listener: ExploreTracker) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val diffCallback: CardDiffCallback = CardDiffCallback()
    /**
     * The differ is created on first access, so it exists once items or itemCount is first read.
     */
    val differ: Lazy<AsyncListDiffer<Card>> = lazy { AsyncListDiffer(this, diffCallback) }

    /**
     * Always reflects the differ's current list, so positions used in binding match what the
     * adapter last reported.
     */
    val items: List<Card> get() = differ.value.currentList

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types and must match the branches in onCreateViewHolder. For
     * example, a POSTER card returns item_explore_banner, which creates a VideoCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            CardType.COLLECTION_CARD -> R.layout.item_explore_collection
            CardType.SQUARE -> R.layout.item_explore_square
            CardType.PORTRAIT -> R.layout.item_explore_portrait
            CardType.POSTER -> R.layout.item_explore_banner
            CardType.CIRCLE -> R.layout.item_explore_circle
            CardType.CAROUSEL -> R.layout.item_explore_carousel
            CardType.TEXT -> R.layout.item_explore_text
        }
    }

    /**
     * This unchecked cast relies on every holder made below extending ExploreCardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExploreCardViewHolder<Card>).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LayoutInflater
        .from(parent.context).run {
            // A view type with no branch here throws at creation time.
            when (viewType) {
                R.layout.item_explore_banner -> ExploreCardBinding.inflate(this, parent, false).let {
                    VideoCardViewHolder(it, listener)
                }
                R.layout.item_explore_collection -> CardPreviewBinding.inflate(this, parent, false).let {
                    CardViewHolder(it, listener)
                }
                // The carousel and text layouts are inflated by id and then bound, unlike the
                // other branches, which use a generated inflate.
                R.layout.item_explore_carousel -> inflate(R.layout.item_explore_carousel, parent, false).let {
                    CardPagerHolder(CardPagerBinding.bind(it), listener)
                }
                R.layout.item_explore_circle -> CardListBindingBase.inflate(this, parent, false).let {
                    CardSectionHolder(it, listener)
                }
                R.layout.item_explore_portrait -> ExploreCardBinding3.inflate(this, parent, false).let {
                    CardSectionViewHolder(it, listener)
                }
                R.layout.item_explore_square -> ExploreCardBinding4.inflate(this, parent, false).let {
                    CompactCardSectionViewHolder(it, listener)
                }
                R.layout.item_explore_text -> inflate(R.layout.item_explore_text, parent, false).let {
                    CardPlaceholderViewHolder(CardPlaceholderBinding.bind(it), listener)
                }
                else -> error("Invalid explore card view type")
            }
        }

    /**
     * Lets each holder release its own resources. CardViewHolder does nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ExploreCardViewHolder<*>).recycle()
    }

    /**
     * Card ids decide whether an item moved, and equals decides whether it must be rebound.
     */
    class CardDiffCallback : DiffUtil.ItemCallback<Card>() {
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem == newItem
        }
    }
}
