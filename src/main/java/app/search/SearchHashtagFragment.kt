/*
 * Shows hashtag search results in a tab. attachObserver collects the view model's hashtags stream
 * and switches the progress, error and empty views by status, passing successful data and the
 * current query to the adapter. setupTabView routes a tag click to a history entry and the hashtag
 * detail screen, and connects the binding, retry listener and adapter. loadNextPage keeps the
 * paging job on the view model. binding is read with !!, so these must run only while the binding
 * is set.
 */
package app.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import extensions.configure
import app.hashtag.ui.HashtagDetailArgs
import hashtag.HashTagAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.getNavOptions
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.share.model.SearchType

class SearchHashtagFragment : SearchBaseFragment() {

    private val adapter: HashTagAdapter by lazy { HashTagAdapter() }

    override fun attachObserver() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed, and
        // collectLatest drops an unfinished block once a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hashtags.collectLatest {
                binding!!.pbSearchTab.visibility =
                    if (it.status == Status.LOADING) View.VISIBLE
                    else View.GONE

                binding!!.evSearchTab.visibility =
                    if (it.status == Status.ERROR) View.VISIBLE
                    else View.GONE

                // Only SUCCESS updates the list, so LOADING and ERROR leave the adapter showing
                // its previous items.
                if (it.status == Status.SUCCESS) {
                    // orEmpty maps null data to an empty list, so null and empty results both show
                    // the empty view.
                    binding!!.llEmptyView.visibility =
                        if (it.data.orEmpty().isNullOrEmpty()) View.VISIBLE
                        else View.GONE
                    // Set before submitList so rows bound from this list read this query, not the
                    // previous one.
                    adapter.keyword = viewModel.query
                    adapter.submitList(it.data.orEmpty(), null)
                }
            }
        }
    }

    override fun loadNextPage() {
        // A null next-page value means no more pages, so nothing is launched.
        if (viewModel.hashtagsNextPage != null) {
            // Only one page request runs at a time
            viewModel.hashtagsJob?.cancel()
            // viewModelScope outlives this view, so the request keeps running after the view goes
            // until the next call cancels it or the view model is cleared.
            viewModel.hashtagsJob = viewModel.viewModelScope.launch { viewModel.paginateHashtags() }
        }
    }

    override fun setupTabView() {
        // Records the search first, then navigates with the tag as the detail argument.
        adapter.onTagClick = { item ->
            addHistory(id = item.id, query = item.tag, type = SearchType.HASHTAG)
            HashtagDetailArgs(item.tag).toBundle()
                .apply { findNavController().navigate(R.id.hashtag_detail, this, getNavOptions()) }
        }

        binding!!.apply {
            this.viewModel = this@SearchHashtagFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            evSearchTab.setRetryMessage(getString(R.string.action_retry))
            evSearchTab.setRetryListener(RetryClickListener(this@SearchHashtagFragment))
            rvSearchTab.adapter = adapter
            rvSearchTab.configure()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs with false as the tab becomes the page shown: the popular list, or the query's.
        this.viewModel.loadHashtags(false)
    }
}
