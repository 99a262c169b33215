/*
 * Paginates the hashtag list. When scrolling stops near the end and the view model has a next
 * page, it cancels any running load and launches a new one in the view model's scope. Each
 * resource from fetchNextPage goes to onNextPage. The job is kept in loadMoreJob so that the next
 * trigger can cancel it.
 */
package app.hashtag.ui

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.hashtag.HashtagListFragment

class HashtagScrollListener(
        private val fragment: HashtagListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE   -> {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Holds the position of the last visible item; with 30 items, positions 25 and
                // above pass the check below.
                val visibleItemCount = lm.findLastVisibleItemPosition()
                // Load more once the list is scrolled within 5 items of its end
                if (visibleItemCount >= fragment.adapter.itemCount - 5) {
                    val viewModel = fragment.viewModel
                    if (viewModel.nextPage != null) {
                        viewModel.loadMoreJob?.cancel(null)
                        viewModel.loadMoreJob = resourceFlow { viewModel.fetchNextPage() }
                                .onEach { viewModel.onNextPage(it) }
                                .launchIn(viewModel.viewModelScope)
                    }
                }
            }
        }
    }
}
