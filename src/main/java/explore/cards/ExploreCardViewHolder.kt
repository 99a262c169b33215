/*
 * Base holder for explore cards, which the adapter binds and recycles through these two methods.
 */
package explore.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ExploreCardViewHolder<T : Any?>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)

    abstract fun recycle()
}
