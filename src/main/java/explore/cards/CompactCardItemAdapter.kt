/*
 * List adapter that shows each CardItem of a Card as a name and an avatar loaded by Glide. A row
 * tap reports the item's deep link, every typeId in the parent card, the row position and the
 * card's deep link through trackEvent.
 */
package explore.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractAvatarBinding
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

class CompactCardItemAdapter(
    private val card: Card,
    private val listener: ExploreTracker,
) : BindingListAdapter<CardItem, AbstractAvatarBinding>() {

    /**
     * The options are created lazily on the first bind and shared by all rows. They cache every
     * disk variant and show the avatar placeholder while loading.
     */
    private val thumbnailOptions = lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.avatar)
    }

    override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem.id == newItem.id

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        AbstractAvatarBinding.inflate(layoutInflater, parent, false)

    override fun bindItem(binding: AbstractAvatarBinding, item: CardItem, position: Int) {
        binding.tvName.bindText(item.text)
        binding.root.bindClick {
            listener.trackEvent(item.deepLink,
                card.cardItems.mapNotNull { it.typeId },
                position,
                card.deepLink)
        }

        Glide.with(binding.avatarImage)
            .load(item.imageUrl)
            .apply(thumbnailOptions.value)
            .into(binding.avatarImage)
    }
}
