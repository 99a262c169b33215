/*
 * Binds each Language to a LanguageItemBinding row, colours its name by checked state and
 * position, and passes a tap on the row to the onClick callback given at construction.
 */
package app.feed.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.LanguageItemBinding
import views.bindClick
import app.ui.feed.BindingListAdapter
import androidx.core.content.ContextCompat
import tiktok.video.app.R
import tiktok.video.app.ui.feed.model.Language

class LanguageAdapter(
    private val onClick: (Language) -> Unit
) : BindingListAdapter<Language, ViewDataBinding>() {

    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem == newItem

    /**
     * Contents compare only nativeCode, while items compare as whole objects.
     */
    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem.nativeCode == newItem.nativeCode

    override fun bindItem(binding: ViewDataBinding, data: Language, position: Int) {

        // The cast also smart-casts binding for the rest of the method. It holds because
        // createBinding inflates only LanguageItemBinding.
        binding as LanguageItemBinding

        binding.setLanguage(data)

        binding.codeText.isSelected = true
        binding.rootLayout.bindClick {

            onClick(data)
        }

        binding.codeText.isSelected = true

        // Unchecked rows use the single item_language colour. Checked rows cycle through the
        // language_list colour array by position.
        if (!data.isChecked) {
            binding.nameText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.item_language)))
        } else {
            val colors = binding.root.context.resources.getIntArray(R.array.language_list)

            // The modulo wraps the index every ten rows, so position 13 takes colors[3]. The array
            // needs at least ten entries, or this throws.
            binding.nameText.setTextColor(ColorStateList.valueOf(colors[position % 10]))
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        LanguageItemBinding.inflate(inflater, parent, false)
}
