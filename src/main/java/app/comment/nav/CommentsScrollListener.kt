/*
 * Loads the next page of comments when scrolling stops near the end of the list. On each idle
 * state it compares the last visible position with the adapter's item count. If the view model
 * still has a next-page URL, it starts a load in the view model's scope, and that load replaces
 * any load job already running.
 */
package app.comment.nav

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.comment.CommentsFragment

class CommentsScrollListener(
    private val fragment: CommentsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast throws if the list uses any layout manager other than a
            // LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = fragment.commentsAdapter.itemCount
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Load the next page once the list is scrolled to within 5 items of its end
            if (lastVisible >= totalItemCount - 5) {
                val model = fragment.viewModel
                if (!model.nextPageUrl.isNullOrBlank()) {
                    val comments =
                        (model.commentsState.value.data ?: emptyList()).toMutableList()
                    // The old job is cancelled first so that repeated idle states near the end
                    // leave only one page load running.
                    model.loadJob?.cancel()
                    model.loadJob = resourceFlow {
                        model.loadMoreComments(comments)
                    }.onEach { model.loadMoreCommentsResult(it) }
                        .launchIn(model.viewModelScope)
                }
            }
        }
    }

}
