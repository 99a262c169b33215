/*
 * Binds each Category to an AbstractCategoryItemBinding row and reports a tap on the row's root
 * layout through the onClick callback given at construction.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractCategoryItemBinding
import views.bindClick
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.feed.model.Category

class CategoryAdapter(
    private val onClick: (Category) -> Unit
) : BindingListAdapter<Category, ViewDataBinding>() {

    /**
     * Diffing treats two entries as the same item only when the whole objects are equal, while
     * contents count as the same whenever the ids match.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem.id == newItem.id

    override fun bindItem(binding: ViewDataBinding, data: Category, position: Int) {

        // Holds because createBinding inflates only this binding type. Any other binding would
        // throw ClassCastException here.
        val layoutBinding = binding as AbstractCategoryItemBinding

        binding.setCategory(data)

        layoutBinding.titleText.isSelected = true
        binding.rootLayout.bindClick {
            onClick.invoke(data)
        }

        layoutBinding.titleText.isSelected = true
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        AbstractCategoryItemBinding.inflate(
            inflater,
            parent,
            false
        )
}
