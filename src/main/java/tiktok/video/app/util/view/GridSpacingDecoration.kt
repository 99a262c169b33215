/*
 * Spaces the items of a three-column grid by position alone: 2 dp above every row after the first,
 * 1 dp on inner side edges, and nothing below any item.
 */
package tiktok.video.app.util.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DisplayUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as? RecyclerView.LayoutParams ?: return
        val position = params.absoluteAdapterPosition
        val maxColumn = 3
        // No spacing above the first row or on the outer edges of the grid
        outRect.top = if (position < maxColumn) 0 else DisplayUtils.dpToPx(2)
        // For example, position 4 gives 4 % 3 = 1, so it gets 1 dp on both sides and 2 dp on top,
        // while position 5 gives 2 and gets 0 on the right.
        outRect.left = if (position % maxColumn == 0) 0 else DisplayUtils.dpToPx(1)
        outRect.right = if (position % maxColumn == maxColumn - 1) 0 else DisplayUtils.dpToPx(1)
        outRect.bottom = 0
    }
}
