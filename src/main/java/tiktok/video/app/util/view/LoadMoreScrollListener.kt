/*
 * When scrolling stops, asks the tab to load more once the last visible thumbnail is within five
 * of the end; with 30 items, position 25 or later triggers loadMoreTabData.
 */
package tiktok.video.app.util.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val holder: TabbedVideoListView.TabbedVideoAdapter.ItemViewHolder,
    private val tab: Tab
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.findLastVisibleItemPosition() >= holder.thumbAdapter.itemCount - 5) {
                tab.loadMoreTabData?.invoke()
            }
        }
    }
}
