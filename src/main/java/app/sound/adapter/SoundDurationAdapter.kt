/*
 * Shows sounds in rows bound to SoundItemBinding, each with the sound, a description set from
 * searchKeyword and a label showing the duration in seconds. A tap on a row passes its sound to
 * onSoundSelected.
 */
package app.sound.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.SoundItemBinding
import views.bindClick
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.sound.model.Sound

class SoundDurationAdapter : BindingListAdapter<Sound, ViewDataBinding>() {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set at any time; null makes
     * taps do nothing.
     */
    var onSoundSelected: ((Sound) -> Unit)? = null
    /**
     * Read only while binding, so a change affects only rows bound afterwards.
     */
    var searchKeyword: String? = null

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
        // createBinding always inflates SoundItemBinding, so this cast holds.
        with(binding as SoundItemBinding) {
            sound = item
            setDescription(searchKeyword)
            // The author slot shows the duration in seconds.
            setAuthor("%d sec".format(item.duration))
            root.bindClick {
                onSoundSelected?.invoke(item)
            }
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding {
        return SoundItemBinding.inflate(inflater, parent, false)
    }
}
