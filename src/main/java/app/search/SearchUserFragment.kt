/*
 * Shows user search results in a list and opens a user's profile on tap. A collector tied to the
 * view lifecycle maps each users resource onto the loading spinner and the error view with retry.
 * On success it updates the empty view and the adapter's list, and also passes the current query
 * to the adapter. performSearch fetches another page only while a next-page cursor exists, and it
 * cancels any earlier page job first. loadUsers is called on every resume.
 */
package app.search

import adapter.SearchUserAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.util.ToastHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.profile.ProfileFragmentArgs
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.share.model.SearchType
import util.RecyclerViewUtils

class SearchUserFragment : BaseSearchUserFragment() {
    private val adapter: SearchUserAdapter by lazy { SearchUserAdapter() }
    override fun attachObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons handling of an older resource once a newer one arrives. The
            // empty view changes only on SUCCESS, so it keeps its last state during loading or
            // error.
            viewModel.users.collectLatest { resource ->
                binding.apply {
                    pbSearchTab.visibility =
                        if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
                    evSearchTab.visibility =
                        if (resource.status == Status.ERROR) View.VISIBLE else View.GONE
                    if (resource.status == Status.SUCCESS) {
                        llEmptyView.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                        adapter.query = this@SearchUserFragment.viewModel.query
                        adapter.submitList(resource.data ?: emptyList())
                    }
                }
            }
        }
    }

    override fun performSearch() {
        if (viewModel.usersNextPage != null) {
            // Cancelling first means at most one page job, tracked in usersJob, runs at a time.
            viewModel.usersJob?.cancel()
            viewModel.usersJob = viewModel.viewModelScope.launch {
                paginateUsers(viewModel)
            }
        }
    }

    override fun setupAdapter() {
        // A tap records the user in history under SearchType.USER, then navigates to the profile
        // with the user as its arguments.
        adapter.onItemClick = { user ->
            addHistory(user.id, user.username, SearchType.USER)
            findNavController().navigate(
                R.id.navigation_profile, ProfileFragmentArgs(user).toBundle(),
                ToastHelper.defaultNavOptions()
            )
        }
        binding.apply {
            viewModel = this@SearchUserFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            evSearchTab.setRetryMessage(getString(R.string.data_load_failure))
            evSearchTab.setRetryListener {
                // Retry passes true, unlike the false call made on resume.
                this@SearchUserFragment.viewModel.loadUsers(true)
            }
            rvSearchTab.adapter = adapter
            RecyclerViewUtils.configure(rvSearchTab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called with false as the tab becomes the page shown: the popular users, or the query's.
        viewModel.loadUsers(false)
    }

    companion object {
        const val NO_ID = 0
    }

}
