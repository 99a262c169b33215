/*
 * Shows pinned videos as thumbnail tiles with a view-count caption and an optional more-option
 * button, and wires each tile to click handlers that receive this adapter, the video and its
 * position. Items are typed Any, but every diff and bind callback casts them to Video, so the list
 * must hold only Video instances.
 */
package tiktok.video.app.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.feed.BindingListAdapter
import app.ui.feed.BindingViewHolder
import app.ui.actions.PinnedMoreOptionClick
import app.ui.actions.PinnedVideoClick
import com.bumptech.glide.Glide
import app.databinding.OverlayItemBinding
import extensions.onClick
import images.loadImage
import tiktok.video.app.ui.video.model.Video

class PinnedVideoAdapter(val showMoreOption: Boolean) : BindingListAdapter<Any, ViewDataBinding>() {

    /**
     * Receives which Action was chosen, the video and its position; it stays null until a caller
     * sets it.
     */
    var actionListener: ((Action, Video, Int) -> Unit)? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clears the thumbnail's Glide request so a recycled row neither shows nor later receives
        // an image meant for another video.
        val binding = (holder as BindingViewHolder<*>).binding as OverlayItemBinding
        Glide.with(binding.ivVideoThumb.context).clear(binding.ivVideoThumb)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Video) == (newItem as Video)
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = (oldItem as Video).id == (newItem as Video).id


    override fun bindItem(binding: ViewDataBinding, variable: Any, position: Int) {
        val currentBinding = binding as OverlayItemBinding
        val video = variable as Video
        // The thumbnail and caption come from currentList at this position, while the click
        // handlers use the bound variable.
        val item = currentList[position] as Video
        currentBinding.ivVideoThumb.loadImage(item.thumbnail)
        currentBinding.titleText.text = item.viewCount()
        currentBinding.ivMore.visibility = if (showMoreOption) View.VISIBLE else View.GONE
        currentBinding.ivMore.onClick(PinnedMoreOptionClick(this,video,position))
        currentBinding.root.onClick(PinnedVideoClick(this,video,position))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return OverlayItemBinding.inflate(inflater, parent, false)
    }

    @Keep
    enum class Action {
        VIDEO,
        MORE_OPTION
    }
}
