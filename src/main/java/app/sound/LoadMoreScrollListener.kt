/*
 * Loads the next page of trending or favourite sounds when scrolling stops near the list's end. It
 * reads the stored next-page url for the fragment's list type and keeps the new load job in the
 * view model's loadJobs map.
 */
package app.sound

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import tiktok.video.app.ui.sound.SoundListType

internal class LoadMoreScrollListener(private val fragmentHolder: SoundListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Checked only when scrolling settles, not on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Load the next page once the list is scrolled to within 5 items of its end
            val shouldLoadMore =
                layoutManager.findLastVisibleItemPosition() >= fragmentHolder.adapter.itemCount - 5
            if (shouldLoadMore) {
                val vm = fragmentHolder.viewModel
                val listType = fragmentHolder.listType ?: return
                val nextPageUrl = when (listType) {
                    SoundListType.TRENDING -> vm.trendingNextPageUrl
                    SoundListType.FAVORITE -> vm.favoriteNextPageUrl
                    // LOCAL has no paging url, so it never loads more.
                    SoundListType.LOCAL -> null
                }
                if (nextPageUrl != null) {
                    // Cancelling the earlier job keeps two loads of the same list from running at
                    // once.
                    vm.loadJobs[listType]?.cancel()
                    vm.loadJobs[listType] =
                        resourceFlow { vm.loadMoreSounds(nextPageUrl, listType) }
                            .launchIn(vm.viewModelScope)
                }
            }
        }
    }
}
