/*
 * Shows NotificationData rows in a RecyclerView with two layouts: Competition notifications get
 * the expanded binding and every other type gets the collapsed one. Lists come in through
 * submitList, which keeps only NotificationData elements and passes them to an AsyncListDiffer.
 * DiffCallback matches rows by id and redraws a row when any constructor field differs. Item
 * count, view type, id and binding all read the differ's current list, so they agree with the last
 * committed list. Both holder types forward a tap on the row to onItemClick.
 */
package tiktok.video.app.ui.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationDataBindingBase
import app.databinding.NotificationItemBinding
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.ui.notification.model.NotificationData

class NotificationAdapter :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Reads through to the differ, so it changes only once a submitted list has been committed,
     * not when submitList is called.
     */
    val currentList: List<NotificationData>
        get() = differ.currentList

    /**
     * Read each time a row is bound, so a handler assigned later reaches only rows bound after
     * that; while null, taps do nothing.
     */
    var onItemClick: ((NotificationData) -> Unit)? = null

    /**
     * Shared base type lets onBindViewHolder call bind without knowing which of the two layouts
     * the holder inflated.
     */
    abstract class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(position: Int,data: NotificationData, onItemClick: ((NotificationData) -> Unit)?)
    }

    class ExpandedViewHolder(val binding: NotificationDataBindingBase) :
        ViewHolder(binding) {
        override fun bind(position: Int,data: NotificationData, onItemClick: ((NotificationData) -> Unit)?) {
            binding.notification = data
            // The lambda captures this row's data, so a tap reports the item bound here until the
            // holder is rebound.
            binding.root.setOnClickListener { onItemClick?.invoke(data) }

        }
    }

    class CollapsedViewHolder(val binding: NotificationItemBinding) :
        ViewHolder(binding) {
        override fun bind(position: Int, data: NotificationData, onItemClick: ((NotificationData) -> Unit)?) {
            binding.notification = data
            binding.root.setOnClickListener { onItemClick?.invoke(data) }

        }
    }

    @Keep
    enum class NotificationViewType {
        EXPANDED, COLLAPSED
    }

    /**
     * Uses the same notification id that DiffCallback uses to decide whether two rows are the same
     * item.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    /**
     * View types are enum ordinals, and onCreateViewHolder tests against EXPANDED.ordinal, so both
     * sides use the same mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].type) {
            NotificationType.Competition -> {
                NotificationViewType.EXPANDED.ordinal
            }
            else -> NotificationViewType.COLLAPSED.ordinal
        }
    }


    class DiffCallback : DiffUtil.ItemCallback<NotificationData>() {
        override fun areItemsTheSame(oldItem: NotificationData, newItem: NotificationData) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NotificationData, newItem: NotificationData) =
            oldItem == newItem
    }

    private val diffCallback = DiffCallback()

    /**
     * Lazy, so the differ is built on first use of currentList or submitList, after diffCallback
     * has been set during construction.
     */
    private val differ by lazy { AsyncListDiffer(this, diffCallback) }

    override fun getItemCount(): Int = currentList.size

    /** Shows [list] once the differ has committed it, then runs [onCommitted]. */
    fun submitList(list: List<Any?>, onCommitted: () -> Unit) =
        differ.submitList(list.filterIsInstance<NotificationData>(), onCommitted)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = currentList[position]
        holder.bind(position, data,onItemClick)

    }

    /**
     * Any viewType other than EXPANDED.ordinal falls through to the collapsed layout; inflate gets
     * parent for layout params but does not attach, since RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: NotificationDataBindingBase
        val binding2: NotificationItemBinding
        return if (viewType == NotificationViewType.EXPANDED.ordinal) {
            binding = NotificationDataBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ExpandedViewHolder(binding)
        } else {
            binding2 = NotificationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CollapsedViewHolder(binding2)
        }


    }

}
