/*
 * Shows the blocked-users screen. The fragment inflates a data-bound layout and wires the adapter,
 * scroll listener and back button to helper classes that each receive the fragment itself. It then
 * collects the view model's users flow for as long as the view lives. The first page is requested
 * only while the view model holds no users, so a recreated view reuses the pages already loaded.
 */
package tiktok.video.app.ui.settings.blockedusers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ol.BlockedUserAdapter
import blockedusers.BaseBlockedUsersFragment
import app.blockedusers.BlockedUserCollector
import app.blockedusers.BlockedUserScrollListener
import app.blockedusers.BlockedUserFragmentClickListener
import app.blockedusers.LoadBlockedUsersCoroutine
import app.blockedusers.LoadBlockedUsersResultHandler
import app.databinding.BlockedUsersBinding
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tiktok.video.app.R
import views.setClickAction
import java.lang.ref.WeakReference

class ListBlockedUserFragment : BaseBlockedUsersFragment() {


    val viewModel: ListBlockedUserViewModel by viewModels()

    val adapter by lazy {
        BlockedUserAdapter().apply {
            // The handler receives the fragment so it can reach both the view model and the
            // navigation controller.
            onItemAction = BlockedUserActionHandler(this@ListBlockedUserFragment)
        }
    }
    private var binding: BlockedUsersBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated when none exists or when there is no saved state; otherwise
        // the existing binding's root is returned again.
        if (binding == null || savedInstanceState == null)
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_list_block_users,
                container,
                false
            )

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ListBlockedUserFragment.viewModel
            // Wrapped in a WeakReference so the longer-lived view model does not keep the anchor
            // view reachable after the view is gone.
            this@ListBlockedUserFragment.viewModel.anchorView = WeakReference(anchorView)
            list.adapter = adapter
            list.addOnScrollListener(BlockedUserScrollListener(this@ListBlockedUserFragment))
            backBtn.setClickAction(BlockedUserFragmentClickListener(this@ListBlockedUserFragment))
        }

        val viewModel = viewModel
        // Tied to viewLifecycleOwner, so collection stops in onDestroyView and restarts with the
        // next view.
        viewLifecycleOwner.lifecycleScope.launch {
            BlockedUserCollector(viewModel.users, this@ListBlockedUserFragment).collectUsers()
        }
        // Only load the first page when nothing has been loaded yet
        if (viewModel.users.value.isEmpty()) {
            // Launched in viewModelScope, so a first-page load that has begun continues across
            // view recreation.
            resourceFlow(LoadBlockedUsersCoroutine(viewModel)::invoke)
                .onEach(LoadBlockedUsersResultHandler(viewModel)::invoke)
                .launchIn(viewModel.viewModelScope)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any binding!! access after this point and before the next
        // onCreateView throws.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
