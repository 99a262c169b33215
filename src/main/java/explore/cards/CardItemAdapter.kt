/*
 * List adapter that shows each CardItem of a Card as a name and an image loaded by Glide. A row
 * tap calls ExploreTracker.trackEvent with the item's deep link, every typeId in the parent card,
 * the row position and the card's deep link.
 */
package explore.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.MaterialCardBinding as CardItemBinding
import app.explore2.ExploreTracker
import app.ui.feed.BindingListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tiktok.video.app.R
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem
import app.util.bindText
import views.bindClick

class CardItemAdapter(
    val card: Card,
    val listener: ExploreTracker
) : BindingListAdapter<CardItem, CardItemBinding>() {

    /**
     * The options are built on the first bind and reused for every row. They cache all disk
     * variants and show a placeholder while the image loads.
     */
    private val thumbnailOptions = lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.row_competition)
    }

    override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem.id == newItem.id

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        CardItemBinding.inflate(layoutInflater, parent, false)

    override fun bindItem(binding: CardItemBinding, item: CardItem, position: Int) {
        binding.tvName.bindText(item.text)
        binding.root.bindClick {
            listener.trackEvent(item.deepLink,
                card.cardItems.mapNotNull { it.typeId },
                position,
                card.deepLink)
        }

        Glide.with(binding.image)
            .load(item.imageUrl)
            .apply(thumbnailOptions.value)
            .into(binding.image)
    }
}
