/*
 * A plain holder built from views its creator has already found. getRoot returns the root layout,
 * which is not the same view as the inner layout property.
 */
package binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The share sheet's views (layout share_video): the list of apps under a title. */
class ShareVideoBinding(
    private val rootView: ConstraintLayout,
    val layout: ConstraintLayout,
    val recyclerView: RecyclerView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
