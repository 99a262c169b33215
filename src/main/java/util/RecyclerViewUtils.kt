package util

import androidx.recyclerview.widget.RecyclerView
import extensions.configure

object RecyclerViewUtils {
    @JvmStatic
    fun configure(recyclerView: RecyclerView) = recyclerView.configure()
}
