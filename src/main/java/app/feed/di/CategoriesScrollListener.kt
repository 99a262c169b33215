/*
 * Scroll listener that pages more categories into the grid. When scrolling stops near the end, it
 * runs loadMoreCategoriesSuspend through resourceFlow in viewModelScope and routes each resource
 * to loadMoreCategoriesResult. The view model's selectedCategoryIds and content status decide
 * whether a request starts.
 */
package app.feed.di

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedCategoriesFragment

class CategoriesScrollListener(
    private val fragment: FeedCategoriesFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is RecyclerView's idle state, so nothing happens while the list is dragged or
        // settling.
        if (newState != 0) return
        // The cast throws if the RecyclerView uses a different layout manager.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        // Load the next page once scrolling stops near the end of the list
        if (layoutManager.findLastVisibleItemPosition() >= fragment.adapter.itemCount - 2) {
            // For example, with 20 items the load starts once position 18 or 19 is visible.
            val viewModel = fragment.viewModel
            // A null selectedCategoryIds stops paging and also protects the !! in
            // loadMoreCategoriesSuspend. The LOADING check keeps a second request from starting
            // while one is running.
            if (viewModel.selectedCategoryIds != null && viewModel.getContentStatus() != Status.LOADING) {
                resourceFlow { loadMoreCategoriesSuspend(viewModel) }
                    .onEach { res -> loadMoreCategoriesResult(viewModel, res) }
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}
