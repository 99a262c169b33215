/*
 * Loads more languages when the grid comes to rest near its end. The next page is fetched through
 * the view model, and its status is reported back. On success, the stored next-page value
 * advances, and the new items are merged into mutableLanguages.
 */
package app.feed.di

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedLanguagesFragment

class LanguagesScrollListener(
    private val fragment: FeedLanguagesFragment
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast throws if the RecyclerView is not using a GridLayoutManager.
            val linearLayoutManager = recyclerView.layoutManager as GridLayoutManager
            // The load starts when the last visible position reaches the second-to-last item or
            // beyond. For example, with 20 items, a last visible position of 18 triggers it and 17
            // does not.
            if (linearLayoutManager.findLastVisibleItemPosition() >= fragment.adapter.itemCount - 2) {
                with(fragment.viewModel) {
                    // A null selectedLanguageIds means there is no further page to request. The
                    // LOADING check stops repeated idle events from starting overlapping loads.
                    if (selectedLanguageIds != null && getContentStatus() != Status.LOADING)
                        resourceFlow { loadMoreSuspend() }.onEach {
                            setContentStatus(it.status)
                            if (it.status == Status.SUCCESS) {
                                selectedLanguageIds = it.data?.nextPageUrl
                                val newList = mutableLanguages.value.toMutableList()
                                newList.addAll(it.data?.items ?: emptyList())
                                // Appending and then keeping the first item per code drops
                                // duplicates that a new page repeats from earlier pages.
                                mutableLanguages.value =
                                    newList.distinctBy { item -> item.code }
                            }
                        }.launchIn(viewModelScope)
                }
            }
        }
    }
}
