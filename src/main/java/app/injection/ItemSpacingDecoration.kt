/*
 * RecyclerView decoration that gives every item an offset of 4 on the left, top and bottom and 2
 * on the right, each passed through dpToPx.
 */
package app.injection

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val space = 4

        outRect.set(
            space.dpToPx(),
            space.dpToPx(),
            2.dpToPx(),
            space.dpToPx()
        )
    }
}
