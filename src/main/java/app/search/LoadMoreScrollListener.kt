package app.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LoadMoreScrollListener(private val fragment: BaseSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast throws if the list uses a layout manager that is not linear.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // With no adapter the count is 0, so the check below always passes and a search is
            // requested.
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            // Load the next page once the list is scrolled to within 5 items of its end
            if (lastVisibleItemPosition >= itemCount - 5) fragment.performSearch()
        }
    }
}
