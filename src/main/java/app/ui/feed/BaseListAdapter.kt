/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer and binds each row through a
 * BaseViewHolder. Subclasses supply the identity and content checks, and the diff callback
 * forwards to them. submitList hands a new list to the differ, while currentList, getItemCount and
 * binding all read the differ's latest committed list.
 */
package app.ui.feed

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(
            oldItem: T & Any,
            newItem: T & Any
        ): Boolean {
            return this@BaseListAdapter.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: T & Any,
            newItem: T & Any
        ): Boolean {
            return this@BaseListAdapter.areContentsTheSame(oldItem, newItem)
        }

        // Returning null gives no partial payload, so a changed row is rebound in full.
        override fun getChangePayload(
            oldItem: T & Any,
            newItem: T & Any
        ): Any? {
            return null
        }
    }

    val differ by lazy { AsyncListDiffer(this, diffCallback) }

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        holder as BaseViewHolder<T>
        holder.bind(currentList[position])
    }

    /**
     * Out-of-range positions, such as -1 or the list size, give null instead of throwing.
     */
    fun getItem(position: Int): T? {
        return if (position >= 0 && position < currentList.size)
            currentList[position]
        else null
    }

    final override fun getItemCount(): Int {
        return currentList.size
    }

    val currentList: List<T> get() = differ.currentList

    fun submitList(list: List<T>?) = differ.submitList(list)

}
