/*
 * Scroll listener for the suggested-users list that asks for the next page of users when scrolling
 * stops near the list's end.
 */
package app.fragment.injection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VideoListScrollListener(private val fragment: VideoListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView, newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast expects a LinearLayoutManager, and any other layout manager throws
            // ClassCastException.
            val lastPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Load more users once the list is scrolled close to its end
            if (lastPosition >= fragment.relatedAdapter.itemCount - 5) {
                val viewModel = fragment.viewModel
                // Pagination runs only while a search query is set.
                if (viewModel.searchQuery != null) viewModel.paginateUsers()
            }
        }
    }
}
