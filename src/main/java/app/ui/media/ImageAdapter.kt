/*
 * Lists image Uris in a diffing list adapter, loading each thumbnail with Glide and wiring the
 * delete icon to onDeleteClick.
 */
package app.ui.media

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ImagePairBinding
import app.ui.feed.BindingListAdapter
import views.ViewClickBinder
import com.bumptech.glide.Glide

/**
 * Adapter that shows image thumbnails, each with a delete button
 */
class ImageAdapter : BindingListAdapter<Uri, ImagePairBinding>() {

    /**
     * Read at tap time through a safe call, so while it is null taps do nothing, and it can be set
     * at any point.
     */
    var onDeleteClick: ((Uri) -> Unit)? = null

    /**
     * Both diff checks compare string forms, so two Uri objects with equal text count as the same
     * unchanged item.
     */
    override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean =
        oldItem.toString() == newItem.toString()

    override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean =
        oldItem.toString() == newItem.toString()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ImagePairBinding {
        val binding = ImagePairBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun bindItem(binding: ImagePairBinding, data: Uri, position: Int) {
        val uri = data
        val thumb = binding.ivThumb
        // Glide ties the load to the thumbnail view, so a rebound view gets the new image rather
        // than a stale one.
        Glide.with(thumb)
            .load(uri)
            .placeholder(-1)
            .into(thumb)

        ViewClickBinder.bind(binding.ivDelete) {
            onDeleteClick?.invoke(uri)
        }
    }
}
