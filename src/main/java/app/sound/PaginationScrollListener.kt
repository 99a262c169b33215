/*
 * Starts loading the next page when scrolling settles near the end of the list. When the list goes
 * idle and the last visible row is within five of the adapter's end, it builds a resource flow. In
 * that flow, PaginateSoundsCoroutine fetches the page and SoundPaginationCollector, imported under
 * the alias PaginateSoundsResultCollector, handles each result. The flow runs in viewModelScope.
 */
package app.sound

import app.sound.SoundPaginationCollector as PaginateSoundsResultCollector
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment

class PaginationScrollListener(private val fragment: NonPlayableSoundListFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
            // The list must use a LinearLayoutManager; any other layout manager throws a
            // ClassCastException here.
            with(recyclerView.layoutManager as LinearLayoutManager) {
                // With 20 items, a last visible position of 15 or more triggers loading, since 15
                // >= 20 - 5.
                val isFooterVisible =
                    findLastVisibleItemPosition() >= (fragment.adapter.itemCount - 5)

                if (isFooterVisible) {
                    fragment.viewModel.run {
                        // Only load more while a next page is known; a pending load is replaced
                        if (sourceType != null) {
                            paginateJob?.cancel()
                            // The job is kept on the view model so that the next trigger can
                            // cancel it.
                            paginateJob = resourceFlow(PaginateSoundsCoroutine(this)::invoke)
                                .onEach(PaginateSoundsResultCollector(this)::invoke)
                                .launchIn(viewModelScope)
                        }
                    }
                }
            }
        }
        else -> Unit
    }
}
