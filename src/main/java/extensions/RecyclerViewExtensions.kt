/*
 * Each call sets a new vertical LinearLayoutManager, replacing whatever layout manager was set
 * before.
 */
package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list, as the search result pages page it (their scroll listener needs a linear layout). */
fun RecyclerView.configure() {
    layoutManager = LinearLayoutManager(context)
}
