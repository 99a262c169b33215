/*
 * Binds Video items to card views that show a Glide-loaded thumbnail, blurred when the video is
 * private, plus an optional more-option button and private marker. showMoreOption is fixed at
 * construction and controls both of those views. Clicks on the card and on the more-option button
 * go to handler objects that are given this adapter, the video and the position. As in the diff
 * callbacks, each item is cast to Video, so the list must hold only videos.
 */
package tiktok.video.app.ui.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import app.ui.feed.BindingListAdapter
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import app.ui.actions.ThumbMoreOptionClick
import app.ui.actions.ThumbVideoClick
import com.bumptech.glide.Glide
import app.databinding.VideoCardBinding
import extensions.onClick
import tiktok.video.app.ui.video.model.Video

class VideoThumbAdapter : BindingListAdapter<Any, ViewDataBinding> {

    var actionListener: ((Action, Video, Int) -> Unit)? = null

    val showMoreOption: Boolean

    /**
     * The no-argument form hides both the more-option button and the private marker.
     */
    constructor() : super() {
        showMoreOption = false
    }

    constructor(showMoreOption: Boolean) : super() {
        this.showMoreOption = showMoreOption
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Video) == (newItem as Video)
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = (oldItem as Video).id == (newItem as Video).id


    override fun bindItem(binding: ViewDataBinding, variable: Any, position: Int) {
        val currentBinding = binding as VideoCardBinding
        val video = variable as Video
        currentBinding.video = video
        val requestBuilder = Glide.with(currentBinding.thumbImage).load(video.thumbnail)
        if (video.isPrivate) {
            // The blur transformation, with radius 15, is added only for private videos; public
            // ones load unchanged.
            val requestOptions = RequestOptions().transform(BlurTransformation(15))
            requestBuilder.apply(requestOptions)
        }
        requestBuilder.into(currentBinding.thumbImage)
        // The marker needs both flags to be true. For example, a private video in an adapter built
        // with no arguments shows no marker.
        currentBinding.ivPrivate.visibility = if (showMoreOption && video.isPrivate) View.VISIBLE else View.GONE
        currentBinding.btnMoreOption.visibility = if (showMoreOption) View.VISIBLE else View.GONE
        currentBinding.root.onClick(ThumbVideoClick(this,video,position))
        currentBinding.btnMoreOption.onClick(ThumbMoreOptionClick(this,video,position))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // The inflater passed in is shadowed by a new one built from the parent's context.
        val inflater = LayoutInflater.from(parent.context)
        return VideoCardBinding.inflate(inflater, parent, false)
    }

    @Keep
    enum class Action {
        VIDEO,
        MORE_OPTION
    }
}
