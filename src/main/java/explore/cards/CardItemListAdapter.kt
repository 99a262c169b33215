/*
 * Shows a card's items as rows with a text label and a circle-cropped image, and reports a row tap
 * to the tracker. Each tap sends the item's deep link, the type ids of every row in the current
 * list, the row position and the card's deep link.
 */
package explore.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractCategoryHeaderBinding
import app.explore2.ExploreTracker
import app.ui.feed.BindingListAdapter
import app.util.bindText
import extensions.onClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

class CardItemListAdapter(val card: Card, val listener: ExploreTracker) :
    BindingListAdapter<CardItem, AbstractCategoryHeaderBinding>() {

    /**
     * Rows count as the same item only when the whole CardItem is equal.
     */
    override fun areItemsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ) : Boolean {
        return oldItem == newItem
    }

    /**
     * Contents count as unchanged when the ids match, even if other fields differ.
     */
    override fun areContentsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ) : Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(binding: AbstractCategoryHeaderBinding, item: CardItem, position: Int) {
        binding.run {
            root.onClick {
                // Position is captured when the row is bound, and rows whose typeId is null are
                // dropped from the list of type ids.
                listener.trackEvent(
                    item.deepLink,
                    currentList.mapNotNull { it.typeId },
                    position,
                    card.deepLink
                )
            }
            tvName.bindText(item.text)
            Glide.with(imageView)
                .load(item.imageUrl)
                .apply(imageOptions)
                .into(imageView)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AbstractCategoryHeaderBinding {
        return AbstractCategoryHeaderBinding.inflate(inflater, parent, false)
    }

    /**
     * Built once on first bind and shared by every row of this adapter: all disk caching, a
     * placeholder resource while loading, and a circle crop.
     */
    private val imageOptions by lazy {
        RequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .placeholder(2131231058)
            .circleCrop()
    }
}
