package tiktok.video.app.ui.userbadge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserBadgeBinding2
import app.userbadge.di.HiltUserBadgeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.ui.userbadge.model.Badge

/**
 * The badges a user can apply for; a tap opens the badge's application form
 * (UserBadgeDetailFragment with the badge as its argument).
 */
class UserBadgeFragment : HiltUserBadgeFragment() {

    val viewModel: UserBadgeViewModel by viewModels()
    var binding: UserBadgeBinding2? = null
    val adapter = UserBadgeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val badgeBinding = UserBadgeBinding2.inflate(inflater, container, false)
        badgeBinding.lifecycleOwner = viewLifecycleOwner
        badgeBinding.setUserBadgeViewModel(viewModel)
        binding = badgeBinding
        return badgeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val badgeBinding = binding ?: return
        view.findViewById<View>(R.id.iv_badge_back)?.setOnClickListener { findNavController().navigateUp() }
        badgeBinding.badgeList.layoutManager = LinearLayoutManager(requireContext())
        adapter.attachRecyclerView(badgeBinding.badgeList)
        adapter.onBadgeClick = ::openBadge
        badgeBinding.badgeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Asks for the next page once scrolling stops near the end of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 3
                ) viewModel.loadMore()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.badges.collectLatest { adapter.submitList(it) }
        }
        viewModel.loadData()
    }

    private fun openBadge(badge: Badge) {
        findNavController().navigate(R.id.userBadgeDetailFragment, bundleOf("badge" to badge))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
