/*
 * Shows Category items as checkable chips, taking each chip's label and checked state from the
 * item and sending its clicks to the callback given to the constructor.
 */
package gm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ChipBaseBinding
import views.bindClick as binder
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.feed.model.Category

class CategoryAdapter(
  private val onCategoryClick: (Category) -> Unit
) : BindingListAdapter<Any, ViewDataBinding>() {

  override fun areItemsTheSame(
    oldItem: Any,
    newItem: Any
  ): Boolean {
    // These casts throw ClassCastException if the list holds anything other than Category.
    return (oldItem as Category) == (newItem as Category)
  }

  override fun areContentsTheSame(
    oldItem: Any,
    newItem: Any
  ): Boolean {
    // Categories count as having the same content when their ids match, whatever their other
    // fields.
    return (oldItem as Category).id == (newItem as Category).id
  }

  override fun bindItem(
    binding: ViewDataBinding,
    data: Any,
    position: Int
  ) {
    val chipBinding = (binding as ChipBaseBinding)
    val category = (data as Category)
    chipBinding.chip.text = category.categoryName
    chipBinding.chip.isChecked = category.isChecked
    chipBinding.chip.binder { onCategoryClick(category) }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): ViewDataBinding =
    ChipBaseBinding.inflate(
      inflater,
      parent,
      false
    )

}
