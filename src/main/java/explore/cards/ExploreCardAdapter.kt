/*
 * Adapts a card's items into pager pages that may play an inline video through ExplorePlayer,
 * which keys playback by URL. Binding sets the controls from the player's state and wires taps to
 * tracking or to play and pause. releaseVideo and updateControlVisibility apply the same URL logic
 * to an existing holder. All rows share one main-thread handler, and each control action clears
 * its pending callbacks first.
 */
package explore.cards

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding2 as CardItemBinding
import app.explore2.ExplorePlayer
import app.explore2.ExploreTracker
import app.ui.feed.BindingListAdapter
import app.ui.feed.BindingViewHolder
import extensions.onClick
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

class ExploreCardAdapter(val card: Card, val listener: ExploreTracker) :
    BindingListAdapter<CardItem, CardItemBinding>() {

    override fun areItemsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ) : Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ) : Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(binding: CardItemBinding, item: CardItem, position: Int) {
        binding.run {
            this.item = item

            val id = item.id
            // A null URL becomes an empty string, so null and blank are handled alike below.
            val videoUrl = item.videoUrl ?: ""

            // A playing video shows the pause control, otherwise the thumbnail and play control
            if (!videoUrl.isBlank()) {
                // Playing hides the thumbnail and play button and shows pause. Not playing does
                // the reverse. The controls are only changed for a non-blank URL.
                val exploring = ExplorePlayer.isPlayingUrl(videoUrl)
                ivVideoThumb.visibility = if (exploring) View.GONE else View.VISIBLE
                ivPlay.visibility = if (exploring) View.GONE else View.VISIBLE
                ivPause.visibility = if (exploring) View.VISIBLE else View.GONE
            }

            ivSlide.onClick {
                listener.trackEvent(
                    item.deepLink,
                    currentList.mapNotNull { it.typeId },
                    position,
                    card?.deepLink
                )
            }

            // Substrings are checked in a fixed order and the first match wins. For example, a
            // link containing both "user" and "hashtag" gets the user label. A null deep link gets
            // the last, default label.
            btnAction.text = if ((this.item?.deepLink ?: "").contains("competition")) {
                btnAction.context.getString(2131952181)
            } else {
                if ((this.item?.deepLink ?: "").contains("user")) {
                    btnAction.context.getString(2131952369)
                } else {
                    if ((this.item?.deepLink ?: "").contains("hashtag")) {
                        btnAction.context.getString(2131952297)
                    } else {
                        btnAction.context.getString(2131952174)
                    }
                }
            }
            btnAction.onClick {
                listener.trackEvent(this.item?.deepLink, cardDeepLink = card?.deepLink)
            }
            ivFullScreen.onClick {
                listener.trackEvent(this.item?.deepLink, cardDeepLink = card?.deepLink)
            }

            // Clears pending handler work for every row, not just this one, and shows pause only
            // while this URL plays. Returning false leaves the touch to the player view.
            playerView.setOnTouchListener { _, _ ->
                handler.removeCallbacksAndMessages(null)
                ivPause.visibility =
                    if (ExplorePlayer.isPlayingUrl(videoUrl)) View.VISIBLE else View.GONE
                false
            }

            ivPause.onClick {
                ExplorePlayer.pauseUrl(videoUrl)
            }

            ivPlay.onClick {
                handler.removeCallbacksAndMessages(null)
                // The controls are switched to the playing state right away, without waiting for
                // the player to report it.
                PlayVideoAction(this, this, id, videoUrl, this@ExploreCardAdapter)(it)
                ivVideoThumb.visibility = View.GONE
                ivPlay.visibility = View.GONE
                ivPause.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CardItemBinding {
        return CardItemBinding.inflate(inflater, parent, false)
    }

    override fun releaseVideo(holder: RecyclerView.ViewHolder) {
        // The casts throw if the holder does not come from this adapter's binding type.
        val itemHolder = holder as BindingViewHolder<*>
        handler.removeCallbacksAndMessages(null)
        (itemHolder.binding as CardItemBinding).run {
            this.item?.apply {
                // Only a null URL is skipped here; a blank one is still passed to pauseUrl.
                if (videoUrl != null) {
                    ExplorePlayer.pauseUrl(videoUrl)
                }
            }
        }
    }

    /**
     * Repeats the visibility rule from bindItem for a bound holder, reading the URL from the
     * holder's bound item.
     */
    override fun updateControlVisibility(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as BindingViewHolder<*>
        (itemHolder.binding as CardItemBinding).run {
            this.item?.apply {
                if (!videoUrl.isNullOrBlank()) {
                    val exploring = ExplorePlayer.isPlayingUrl(videoUrl)
                    ivVideoThumb.visibility = if (exploring) View.GONE else View.VISIBLE
                    ivPlay.visibility = if (exploring) View.GONE else View.VISIBLE
                    ivPause.visibility = if (exploring) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The handler is created on first access, which can be the first play, a touch, or a recycle
     * in CardPagerHolder.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    val handler by handlerLazy
}
