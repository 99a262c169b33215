/*
 * Binds sounds into SoundItemBinding3 rows and forwards taps to the SoundActionListener given at
 * construction. The title view toggles favorite, the thumbnail and the whole row preview the
 * sound, and the action button selects it. Rows whose sound url contains "/storage/" hide the
 * title view, so the favorite tap is not offered for them.
 */
package app.sound.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.SoundItemBinding3
import views.bindClick
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.sound.model.Sound

class SoundListAdapter(
    private val listener: SoundActionListener
) : BindingListAdapter<Sound, ViewDataBinding>() {

    interface SoundActionListener {
        fun onFavoriteToggle(sound: Sound)
        fun onPreviewSound(sound: Sound)
        fun onSelectSound(sound: Sound)
    }

    /**
     * Takes the id from currentList, so position must fall inside the list last submitted.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id.toLong()
    }

    override fun areItemsTheSame(
        oldItem: Sound,
        newItem: Sound
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Sound,
        newItem: Sound
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Sound,
        position: Int
    ) {
        with(binding as SoundItemBinding3) {
            sound = item

            // INVISIBLE rather than GONE keeps the title's space in the layout. For example, a url
            // containing "/storage/" hides the title, and any other url shows it.
            titleView.visibility = if (item.url.contains("/storage/")) View.INVISIBLE else View.VISIBLE
            titleView.bindClick {
                listener.onFavoriteToggle(item)
            }

            thumbnailImage.bindClick {
                listener.onPreviewSound(item)
            }
            // Tapping the row outside the other controls previews the sound, just as the thumbnail
            // does.
            root
                .bindClick {
                    listener.onPreviewSound(item)
                }
            actionButton.bindClick {
                listener.onSelectSound(item)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding {
        return SoundItemBinding3.inflate(
            inflater,
            parent,
            false
        )
    }
}
