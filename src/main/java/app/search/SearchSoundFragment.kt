/*
 * Shows sound search results in a tab. attachObserver collects the view model's sounds stream,
 * shows progress or error by status, and on success hands the list and current query to the
 * adapter. setupTabView routes a picked sound to a history entry and the sound detail screen, and
 * connects the binding, retry listener and adapter. loadNextPage keeps the paging job on the view
 * model, and onResume starts a load each time the tab resumes.
 */
package app.search

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import extensions.configure
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.getNavOptions
import app.sound.SoundDetailFragmentArgs
import app.sound.adapter.SoundDurationAdapter
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.share.model.SearchType

class SearchSoundFragment : SearchListFragment() {

    private val adapter: SoundDurationAdapter by lazy { SoundDurationAdapter() }

    override fun attachObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous block when a newer value arrives; the scope ends
            // with the view.
            viewModel.sounds.collectLatest {
                binding!!.pbSearchTab.visibility =
                    if (it.status == Status.LOADING) View.VISIBLE
                    else View.GONE

                binding!!.evSearchTab.visibility =
                    if (it.status == Status.ERROR) View.VISIBLE
                    else View.GONE

                // LOADING and ERROR leave the adapter's previous items in place; only SUCCESS
                // replaces them.
                if (it.status == Status.SUCCESS) {
                    binding!!.llEmptyView.visibility =
                        if (it.data.orEmpty().isNullOrEmpty()) View.VISIBLE
                        else View.GONE

                    // Assigned ahead of submitList so rows bound from the new list use this query.
                    adapter.searchKeyword = viewModel.query
                    adapter.submitList(it.data.orEmpty(), null)
                }
            }
        }
    }

    override fun loadNextPage() {
        // Null means no further page, so no job is started.
        if (viewModel.soundsNextPage != null) {
            // Only one page request runs at a time
            viewModel.soundsJob?.cancel()
            // The job runs in viewModelScope, so it can outlive this view until the next call
            // cancels it.
            viewModel.soundsJob = viewModel.viewModelScope.launch { paginateSounds(viewModel) }
        }
    }

    override fun setupTabView() {
        // A sound with a null name is stored in history under an empty query.
        adapter.onSoundSelected = {
            addHistory(id = it.id, query = it.name ?: "", type = SearchType.SOUND)
            SoundDetailFragmentArgs(sound = it).toBundle()
                .apply { findNavController().navigate(R.id.sound_detail, this, getNavOptions()) }
        }

        binding!!.apply {
            this.viewModel = this@SearchSoundFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            evSearchTab.setRetryMessage(getString(R.string.action_retry))
            evSearchTab.setRetryListener(RetryClickListener(this@SearchSoundFragment))
            rvSearchTab.adapter = adapter
            rvSearchTab.configure()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs with false as the tab becomes the page shown: the popular list, or the query's.
        this.viewModel.loadSounds(false)
    }
}
