package tiktok.video.app.ui.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.UserListBinding
import app.flow.resourceFlow
import app.injection.BaseHiltFragment
import app.injection.FragmentViewClickAction
import app.injection.ItemSpacingDecoration
import app.injection.LoadMoreScrollListener
import app.injection.UserListFragmentArgs
import app.injection.attachObserverCoroutine
import app.injection.followUserCoroutine
import app.injection.followUserResultCollector
import app.profile.ProfileFragmentArgs
import app.profile.adapter.UserListAdapter
import kotlinx.coroutines.launch
import ol.UserAction
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User
import views.ViewClickBinder

/**
 * Followers / followings of a user (or a popular / trending list): pages on scroll, follows from
 * a row's button and opens a row's profile.
 */
class UserListFragment : BaseHiltFragment() {

    val viewModel: UserListViewModel by viewModels()
    var binding: UserListBinding? = null
    val adapter = UserListAdapter()
    private val args by navArgs<UserListFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listBinding = UserListBinding.inflate(inflater, container, false)
        listBinding.lifecycleOwner = viewLifecycleOwner
        listBinding.setViewModel(viewModel)
        binding = listBinding
        return listBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setArgs(args.filterType, args.userId)
        val listBinding = binding ?: return
        listBinding.titleText.text = getString(
            when (args.filterType) {
                ListType.FOLLOWER -> R.string.followers
                ListType.FOLLOWING -> R.string.followings
                ListType.POPULAR -> R.string.popular_users
                ListType.TRENDING -> R.string.trending_users
            }
        )
        ViewClickBinder.bind(listBinding.icon, FragmentViewClickAction(this))
        listBinding.userList.addItemDecoration(ItemSpacingDecoration())
        listBinding.userList.addOnScrollListener(LoadMoreScrollListener(this))
        adapter.attachRecyclerView(listBinding.userList)
        // The row's follow button reports ProfileClick and the row itself RetryClick (see
        // FollowClickAction and CardClickAction).
        adapter.onItemAction = { action, user, _ ->
            when (action) {
                UserAction.ProfileClick -> followUser(user)
                UserAction.RetryClick -> openProfile(user)
                UserAction.UnblockClick -> Unit
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            attachObserverCoroutine(viewModel.users, this@UserListFragment)
        }
    }

    private fun followUser(user: User) {
        viewLifecycleOwner.lifecycleScope.launch {
            resourceFlow { followUserCoroutine(viewModel, user.id) }.collect { result ->
                followUserResultCollector(result) { followed ->
                    if (followed) viewModel.markFollowed(user.id)
                }
            }
        }
    }

    private fun openProfile(user: User) {
        findNavController().navigate(
            R.id.profileFragment,
            ProfileFragmentArgs(user = user, userId = user.id, userName = user.username, requestOrigin = "User List Screen").toBundle()
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
