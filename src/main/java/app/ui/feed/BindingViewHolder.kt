package app.ui.feed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A base [RecyclerView.ViewHolder]
 * implementation that returns the instance of
 * [ViewDataBinding] as-is through the property [binding].
 *
 * @param VB A generic-typed [ViewDataBinding] that refers to the
 * Data Binding class generated from an inflated layout.
 *
 * @property binding An instance of [VB].
 */
open class BindingViewHolder<VB : ViewDataBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root)
