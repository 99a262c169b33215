/*
 * Shows a user's profile: a header with follow, follower and following controls, a horizontal
 * strip of pinned videos and a tabbed grid of the user's videos. onCreate registers an
 * upload-success receiver and resolves which user to show from the navigation arguments, popping
 * the screen if none is given. The view is then inflated with data binding, and observeData wires
 * listeners and starts collectors tied to the view lifecycle. The view model lives in the back
 * stack entry of the graph named by contentId, and tab scroll positions are saved on pause and
 * restored on resume.
 */
package tiktok.video.app.ui.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.iterator
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import booleans.isFalse
import booleans.isTrue
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileBinding
import kotlinx.coroutines.launch
import listeners.DeletedVideoObserver
import app.fragment.injection.UserVideoActionBottomSheetArgs
import app.fragment.injection.UserVideoListFragmentArgs
import navigation.defaultNavOptions
import navigation.getNavigationResult
import observers.UpdatedVideoObserver
import app.profile.HiltInjectedFragment
import app.profile.ProfileAppBarOffsetListener
import app.profile.ProfileFragmentArgs
import app.profile.ProfileMenuClickListener
import app.profile.UploadObserverCollector
import app.profile.VideosObserverCollector
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.adapter.PinnedVideoAdapter
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab
import dimensions.dp
import app.injection.UserListFragmentArgs
import common.bind

@AndroidEntryPoint
open class ProfileFragment : HiltInjectedFragment() {
    // View model scoped to the navigation graph given by contentId
    val viewModel: ProfileViewModel by run {
        // contentId is read once, while the delegate is built during construction, so an override
        // must return a constant. The back stack entry is looked up only when the view model is
        // first used, and that needs a nav controller holding this graph.
        val navGraphId = contentId
        val backStackEntry = lazy(ProfileNavGraphProvider(this, navGraphId))
        createViewModelLazy(
            ProfileViewModel::class,
            BackStackViewModelStoreProvider(backStackEntry),
            factoryProducer = BackStackViewModelFactoryProvider(this, backStackEntry),
        )
    }

    @JvmField
    var binding: ProfileBinding? = null

    /**
     * Built on first use, which happens in setupListeners, so isSelfProfile is read at that
     * moment; taps on pinned cards go to PinnedVideoActionHandler.
     */
    val pinnedVideoAdapter by lazy {
        PinnedVideoAdapter(viewModel.isSelfProfile).apply {
            actionListener = PinnedVideoActionHandler(this@ProfileFragment)
        }
    }

    open val contentId: Int
        get() = 2131362783

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.registerReceiver(
            requireContext(),
            uploadReceiver,
            IntentFilter("action_upload_success"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        val fragmentArgs by navArgs<ProfileFragmentArgs>()
        // With no user, user name or user id in the arguments there is nothing to show, so the
        // screen pops itself; profile-view analytics are sent only for other users' profiles, with
        // request_origin added when an origin was found.
        if (!loadUserArguments(fragmentArgs.toBundle())) {
            findNavController().popBackStack()
        } else if (!viewModel.isSelfProfile) {
            viewModel.analyticsRepository.sendAnalytics(
                "PROFILE_VIEW",
                bundleOf(
                    "profile_id" to viewModel.currentUserId,
                    "tab" to "Profile Screen",
                ).apply {
                    viewModel.savedHandle?.let {
                        putString("request_origin", it)
                    }
                },
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is inflated unless there is saved state and the old binding is still set;
        // onDestroyView clears it, so a recreated view always gets a fresh one.
        if (savedInstanceState == null || binding == null) {
            binding = ProfileBinding.inflate(inflater, container, false)
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeData()
    }

    open fun observeData() {
        // Listeners and the pinned adapter are set up before any collector starts. Every collector
        // and observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        setupListeners()
        val videosFlow = viewModel.pinnedVideos
        viewLifecycleOwner.lifecycleScope.launch { VideosObserverCollector(videosFlow, this@ProfileFragment).collect() }
        getNavigationResult<Video>("arg_updated_video")?.observe(
            viewLifecycleOwner,
            UpdatedVideoObserver(this, 5),
        )
        getNavigationResult<Video>("arg_deleted_video")?.observe(
            viewLifecycleOwner,
            DeletedVideoObserver(this, 6),
        )
        val currentUploadFlow = viewModel.currentUploadFlow
        viewLifecycleOwner.lifecycleScope.launch { UploadObserverCollector(currentUploadFlow, this@ProfileFragment).collect() }
    }

    /**
     * Picks the user from three keys in order: a User parcelable, then "userName", then "userId".
     * Each is read from the fragment arguments first and the passed bundle second, and the first
     * hit is stored on the view model before details are fetched. For example, arguments holding
     * only userName "abc" set lastUsername and return true. Returns false when none is present,
     * which makes onCreate pop the screen.
     */
    open fun loadUserArguments(savedInstanceState: Bundle): Boolean {
        val arguments = arguments
        viewModel.savedHandle = arguments?.getParcelable<Parcelable>("requestOrigin") as String?
            ?: savedInstanceState.getString("requestOrigin")
        val user = arguments?.getParcelable<User>("user") ?: savedInstanceState.getParcelable<User>("user")
        if (user != null) {
            viewModel.updateUser(user)
            viewModel.fetchUserDetails()
            return true
        }
        val username = arguments?.getString("userName") ?: savedInstanceState.getString("userName")
        if (username != null) {
            viewModel.lastUsername = username
            viewModel.fetchUserDetails()
            return true
        }
        // A userId stored as anything other than an Int is treated as absent by the safe cast.
        val userId = (arguments?.get("userId") ?: savedInstanceState.get("userId")) as? Int
        if (userId != null) {
            viewModel.currentUserId = userId
            viewModel.fetchUserDetails()
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // The key joins the class name and user id, for example "ProfileFragment_42", so each
        // profile and the self-profile subclass keep separate tab scroll states in the saved state
        // handle.
        binding!!.tabbedVideoList.setScrollState(this::class.simpleName + "_" + viewModel.currentUserId, viewModel.savedStateHandle)
    }

    override fun onPause() {
        // Saved under the same key that onResume restores, before super.onPause runs.
        binding!!.tabbedVideoList.saveScrollStates(this::class.simpleName + "_" + viewModel.currentUserId, viewModel.savedStateHandle)
        super.onPause()
    }

    open fun setupListeners() {
        val binding2 = binding!!
        binding2.appBar.addOnOffsetChangedListener(ProfileAppBarOffsetListener(this))
        val followButton: MaterialButton = binding2.followButton
        // On the own profile the button opens destination 2131362287. On other profiles it passes
        // FollowToggleAction to runWhenLoggedIn, along with whether a current user exists.
        followButton.bind {
            if (viewModel.isSelfProfile) {
                findNavController().navigate(2131362287, null, defaultNavOptions(), null)
            } else {
                runWhenLoggedIn(
                    viewModel.userRepository.getCurrentUser() != null,
                    FollowToggleAction(this@ProfileFragment),
                )
            }
        }
        // The user-videos tab is built only when the list has no tabs yet, so running setup again
        // on the same binding adds no duplicate tab.
        if (binding2.tabbedVideoList.tabCount == 0) {
            val userTab = Tab(
                tabType = Tab.Type.User,
                tabObservableData = viewModel.userVideos,
                loadMoreTabData = { viewModel.loadMoreVideos() },
                refreshTabData = { viewModel.loadVideos(viewModel.currentUserId) },
                tabItemClick = { action, video, index ->
                    when (action) {
                        // Grid thumbnails act like pinned cards: options open the bottom sheet for
                        // the video, and a tap opens the video list at the tapped index in VIDEO
                        // mode.
                        VideoThumbAdapter.Action.MORE_OPTION -> {
                            findNavController().navigate(2131363208, UserVideoActionBottomSheetArgs(video).toBundle(), null, null)
                        }

                        VideoThumbAdapter.Action.VIDEO -> {
                            openVideoList(index, ProfileVideoType.VIDEO)
                        }

                        else -> {}
                    }
                },
                showExtraOptions = viewModel.isSelfProfile,
            )
            binding2.tabbedVideoList.setupViewpager(listOf(userTab))
        }

        val moreActionButton: AppCompatImageButton = binding2.btnMoreAction
        moreActionButton.bind {
            findNavController().navigate(2131361878, null, null, null)
        }

        val appMenuButton: AppCompatImageButton = binding2.btnMoreAction
        appMenuButton.bind {
            showMoreMenu()
        }

        val backButton: ImageView = binding2.bookmarkIcon
        backButton.bind {
            findNavController().popBackStack()
        }

        // The follower and following rows open the same user-list destination, differing only in
        // list type, and both use currentUserId.
        val followersLayout: LinearLayoutCompat = binding2.tabRow
        followersLayout.bind {
            findNavController().navigate(2131361876, UserListFragmentArgs(ListType.FOLLOWER, viewModel.currentUserId).toBundle(), null, null)
        }

        val followingLayout: LinearLayoutCompat = binding2.infoRow
        followingLayout.bind {
            findNavController().navigate(2131361876, UserListFragmentArgs(ListType.FOLLOWING, viewModel.currentUserId).toBundle(), null, null)
        }

        val videoListRecycler: RecyclerView = binding2.videoList
        PagerSnapHelper().attachToRecyclerView(videoListRecycler)
        // Pads the right side by 30% of the full display width, for example 324px on a 1080px-wide
        // screen, while the snap helper settles on one card per fling.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        videoListRecycler.setPadding(0, 0, (screenWidth * 0.3).toInt(), 0)
        videoListRecycler.adapter = pinnedVideoAdapter
        videoListRecycler.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Puts 12dp gaps only between cards. With three cards, position 0 gets a right
                    // gap, position 2 a left gap and position 1 both; a single card matches the
                    // first branch and gets only the right gap.
                    val position = parent.getChildAdapterPosition(view)
                    when (position) {
                        0 -> outRect.set(0, 0, 12.dp, 0)
                        pinnedVideoAdapter.itemCount - 1 -> outRect.set(12.dp, 0, 0, 0)
                        else -> outRect.set(12.dp, 0, 12.dp, 0)
                    }
                }
            },
        )
    }

    /**
     * Passes contentId, the graph id this fragment's view model is scoped to, along with which
     * list to show and the start index.
     */
    fun openVideoList(startPosition: Int, type: ProfileVideoType) {
        findNavController().navigate(
            2131363209,
            UserVideoListFragmentArgs(contentId, type, startPosition).toBundle(),
            defaultNavOptions(),
            null,
        )
    }

    open fun showMoreMenu() {
        val menu = PopupMenu(ContextThemeWrapper(requireContext(), 2132017838), binding!!.btnMoreAction)
        menu.inflate(2131623939)
        for (item in menu.menu) {
            // Item 2131361961 is shown only when the user is not blocked, and item 2131363194 only
            // when the user is blocked and can be unblocked. A blocked user who cannot be
            // unblocked gets neither item, and all other items keep their inflated visibility.
            if (item.itemId == 2131361961) {
                item.isVisible = viewModel.user.value?.isUserBlock.isFalse()
                continue
            }
            if (item.itemId == 2131363194) {
                item.isVisible =
                    (viewModel.user.value?.isUserBlock.isTrue() && viewModel.user.value?.canUserUnblock.isTrue())
                continue
            }
        }
        menu.setOnMenuItemClickListener(ProfileMenuClickListener(this))
        menu.show()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so the receiver lives as long as the fragment
        // and not just its view.
        requireContext().unregisterReceiver(uploadReceiver)
        super.onDestroy()
    }

    // Prepends a freshly uploaded video to the list shown on the profile
    private val uploadReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the own profile reacts. The current list is copied and the new video
                // inserted at index 0, so [A, B] becomes [C, A, B] and a missing list becomes [C].
                // Broadcasts without extras or without the video are ignored.
                if (intent.action == "action_upload_success" && viewModel.isSelfProfile) {
                    val bundle = intent.extras ?: return
                    val uploadedVideo: Video = bundle.getParcelable("arg_new_uploaded_video") ?: return
                    val currentData = viewModel.videosState.value.data ?: emptyList()
                    viewModel.videosState.value =
                        Resource.success(
                            ArrayList(currentData).apply { add(0, uploadedVideo) },
                        )
                }
            }
        }

    companion object {
        /** Default int the generated listeners read alongside the fragment. */
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone. The binding!! accesses elsewhere need a live view until
        // onCreateView inflates a new binding.
        binding = null
    }
}
