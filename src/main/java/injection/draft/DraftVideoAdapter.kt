/*
 * List adapter for draft videos. Each card shows an image loaded from the processed video path,
 * and taps on the card or its badge are reported to the two callbacks.
 */
package injection.draft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileCardBinding
import app.ui.feed.BindingListAdapter
import images.loadImage
import tiktok.video.app.ui.camera.model.VideoInput
import extensions.click

class DraftVideoAdapter(
    private val onItemClick: (videoInput: VideoInput) -> Unit,
    private val onDeleteClick: (videoInput: VideoInput) -> Unit
) : BindingListAdapter<Any, ViewDataBinding>() {

    /**
     * Items are held as Any and cast to VideoInput, so any other item type throws
     * ClassCastException here and in bindItem.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as VideoInput) == (newItem as VideoInput)
    }

    /**
     * Only the processed path is compared, so changes to other fields do not cause a rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as VideoInput).processedVideoPath == (newItem as VideoInput).processedVideoPath
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return ProfileCardBinding.inflate(
            inflater, parent, false
        )
    }

    override fun bindItem(
        binding: ViewDataBinding,
        data: Any,
        position: Int
    ) {
        (binding as ProfileCardBinding).run {
            data as VideoInput
            avatarImage.loadImage(data.processedVideoPath)
            badgeImage.click {
                onDeleteClick(data)
            }
            card.click {
                onItemClick(data)
            }
        }
    }
}
