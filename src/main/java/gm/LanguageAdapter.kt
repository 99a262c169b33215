/*
 * Shows Language items as checkable chips, taking each chip's label and checked state from the
 * item and sending its clicks to the callback given to the constructor.
 */
package gm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.ChipBaseBinding
import views.bindClick as binder
import app.ui.feed.BindingListAdapter
import tiktok.video.app.ui.feed.model.Language

class LanguageAdapter(
  private val onLanguageClick: (Language) -> Unit
) : BindingListAdapter<Any, ViewDataBinding>() {

  override fun areItemsTheSame(
    oldItem: Any,
    newItem: Any
  ): Boolean {
    // These casts throw ClassCastException if the list holds anything other than Language.
    return (oldItem as Language) == (newItem as Language)
  }

  override fun areContentsTheSame(
    oldItem: Any,
    newItem: Any
  ): Boolean {
    // Languages count as having the same content when their codes match, whatever their other
    // fields.
    return (oldItem as Language).code == (newItem as Language).code
  }

  override fun bindItem(
    binding: ViewDataBinding,
    data: Any,
    position: Int
  ) {
    val chipBinding = (binding as ChipBaseBinding)
    val language = (data as Language)
    chipBinding.chip.text = language.name
    chipBinding.chip.isChecked = language.isChecked
    chipBinding.chip.binder { onLanguageClick(language) }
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
