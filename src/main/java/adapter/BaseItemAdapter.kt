/*
 * Backs a RecyclerView with a selectable list whose rows are built in code rather than inflated.
 * submitList replaces the items and the chosen index together and rebinds every row. Binding
 * paints the chosen row's label yellow and the others white; a click moves the choice, redraws
 * only the old and new rows, then calls the listener. Subclasses supply icon and name resource
 * ids, and may supply their own holder type through createHolder.
 */
package adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import display.DisplayUtils

/**
 * A row of edit choices (effects, speeds, beauty filters): an icon over a name each, the chosen one
 * highlighted. A click chooses the item and tells [onItemClicked]; each item view carries its holder
 * as its tag, so touch listeners can find the item.
 */
abstract class BaseItemAdapter<T> : RecyclerView.Adapter<BaseItemAdapter.ItemHolder>() {
    /**
     * The item arrives as Any? so one listener type serves every subclass; callers cast it back to
     * their own item type.
     */
    fun interface ItemClickListener {
        fun onItemClick(item: Any?, position: Int)
    }

    open class ItemHolder(
        val root: LinearLayout,
        val icon: ImageView,
        val label: TextView,
    ) : RecyclerView.ViewHolder(root) {
        /**
         * Set again on every bind, so whatever reads it through the view's tag gets the item the
         * row shows now.
         */
        @JvmField var item: Any? = null
    }

    protected val items = mutableListOf<T>()
    /**
     * -1 means nothing is chosen; an index outside the list matches no position, so no row is
     * highlighted.
     */
    var selectedIndex = -1
        private set
    var onItemClicked: ItemClickListener? = null

    protected abstract fun iconOf(item: T): Int
    protected abstract fun nameOf(item: T): Int

    protected open fun createHolder(root: LinearLayout, icon: ImageView, label: TextView) =
        ItemHolder(root, icon, label)

    /**
     * Takes the index and the list in one call so the highlight is worked out against the new
     * items.
     */
    @Suppress("NotifyDataSetChanged")
    fun submitList(selectedIndex: Int, list: List<T>) {
        this.selectedIndex = selectedIndex
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val context = parent.context
        // A 48 dp square icon and 8 dp padding, converted to pixels for the screen's density.
        val size = DisplayUtils.dpToPx(48)
        val icon = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
        val label = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = DisplayUtils.dpToPx(8)
            setPadding(padding, padding, padding, padding)
            addView(icon)
            addView(label)
        }
        return createHolder(root, icon, label)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.item = item
        // The tag points at the holder itself, so listeners attached by subclasses, such as a
        // touch listener, can reach holder.item.
        holder.itemView.tag = holder
        holder.icon.setImageResource(iconOf(item))
        holder.label.setText(nameOf(item))
        val selected = position == selectedIndex
        holder.itemView.isSelected = selected
        holder.label.setTextColor(if (selected) Color.YELLOW else Color.WHITE)
        holder.itemView.setOnClickListener {
            // Position is read at click time, not captured at bind, because rows can move
            // afterwards; NO_POSITION means the row is leaving the list, so the click is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = this.selectedIndex
            this.selectedIndex = index
            // Example: with row 2 chosen, a click on row 5 redraws rows 2 and 5; with -1
            // beforehand only row 5 is redrawn, since -1 is outside items.indices.
            if (previous in items.indices) notifyItemChanged(previous)
            notifyItemChanged(index)
            // The listener runs after selectedIndex has changed, so it already reads the new
            // choice.
            onItemClicked?.onItemClick(items[index], index)
        }
    }
}
