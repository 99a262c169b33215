/*
 * Forwards the strip's horizontal scroll deltas to the controller, which turns the accumulated
 * pixels into time; dy is ignored.
 */
package player

import androidx.recyclerview.widget.RecyclerView

/** Tells the timeline's controller how far its thumbnail strip scrolled. */
class ProgressScrollListener(private val controller: VideoProgressController) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        controller.onScrolled(dx)
    }
}
