/*
 * RecyclerView adapter that inflates a data-binding layout for each row and diffs its data with an
 * AsyncListDiffer. Subclasses create the binding, fill it for an item and decide item identity and
 * content. Attaching and detaching row views is forwarded to overridable hooks that do nothing by
 * default. The RecyclerView is held weakly so submitList can capture the layout manager's saved
 * state before each diff and pass it, with the commit callback, to SubmitCallback.
 */
package app.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class BindingListAdapter<T, VB : ViewDataBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by attachRecyclerView; while it is null, submitList captures no state.
     */
    var recyclerView: WeakReference<RecyclerView>? = null

    val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) =
            this@BindingListAdapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) =
            this@BindingListAdapter.areContentsTheSame(oldItem, newItem)

        // A null payload means a changed row is rebound in full.
        override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? = null
    }

    val differ by lazy { AsyncListDiffer(this, diffCallback) }

    abstract fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VB

    abstract fun bindItem(binding: VB, item: T, position: Int)

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    final override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return BindingViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as BindingViewHolder<VB>
        // The item comes from the position passed in, while bindItem receives the holder's
        // bindingAdapterPosition.
        bindItem(holder.binding, currentList[position], holder.bindingAdapterPosition)
    }

    /** Called for a row leaving the screen, so a subclass can stop what it plays. */
    open fun releaseVideo(holder: RecyclerView.ViewHolder) = Unit

    /** Called for a bound row coming back on screen, so a subclass can resync its controls. */
    open fun updateControlVisibility(holder: RecyclerView.ViewHolder) = Unit

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = releaseVideo(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = updateControlVisibility(holder)

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
        this.recyclerView?.get()?.adapter = this
    }

    val currentList: List<T> get() = differ.currentList

    fun submitList(
        newList: List<T>,
        commitCallback: (() -> Unit)? = null
    ) {
        // Captured before submitting, so it reflects the layout under the old list; it is null if
        // no RecyclerView or layout manager is attached.
        val parcelable = recyclerView?.get()?.layoutManager?.onSaveInstanceState()
        differ.submitList(
            newList,
            SubmitCallback(commitCallback, this, parcelable)
        )
    }

}
