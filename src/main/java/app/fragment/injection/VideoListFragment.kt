/*
 * Shows a pager of following videos and a list of suggested users, both fed by the fragment's
 * VideoViewModel. onViewCreated wires the adapters and a page callback that asks for more videos
 * near the end. It also wires handler objects that take this fragment and reach its viewModel and
 * relatedAdapter. Two coroutines tied to the view lifecycle collect the video and user state flows
 * into the adapters.
 */
package app.fragment.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AbstractVideoFeedBinding
import app.profile.adapter.UserListAdapter
import feed.VideoListAdapter
import extensions.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tiktok.video.app.ui.video.VideoViewModel

@AndroidEntryPoint
class VideoListFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: AbstractVideoFeedBinding? = null
    /**
     * A new adapter is built in each onViewCreated, so it never outlives the view it feeds.
     */
    private lateinit var videosAdapter: VideoListAdapter
    val viewModel: VideoViewModel by viewModels()
    /**
     * Kept for the fragment's whole lifetime, so it survives view recreation. The handlers reach
     * it through this public property.
     */
    val relatedAdapter: UserListAdapter by lazy { UserListAdapter() }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Load more videos once the pager gets close to the end of the list
            if (position >= videosAdapter.itemCount - 5) {
                // With 20 videos this fires on each selected page from 15 to 19, so the view model
                // can get repeat calls.
                viewModel.getFollowingVideos()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = AbstractVideoFeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videosAdapter = VideoListAdapter(this)
        // A non-null local copy that the collectors below capture.
        val binding = binding!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.pager.adapter = videosAdapter
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.btnLogin.onClick(FollowClickHandler(this))
        binding.feedList.adapter = relatedAdapter
        binding.feedList.addOnScrollListener(VideoListScrollListener(this))
        relatedAdapter.showFollowButton = true
        relatedAdapter.onItemAction = VideoListActionHandler(this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.followingVideosStateFlow.collectLatest { videos ->
                val isFirstList = videosAdapter.itemCount == 0
                // An empty emission is not submitted, so the pager keeps showing what it already
                // has.
                if (videos.isNotEmpty()) {
                    videosAdapter.submitList(videos)
                }
                // Runs only while the adapter is still empty, so a re-emitted list keeps the
                // user's current page.
                if (isFirstList) binding.pager.setCurrentItem(DEFAULT_POSITION, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older list when a newer one arrives.
            viewModel.suggestedUsersStateFlow.collectLatest { users ->
                val isNotEmpty = users.isNotEmpty()
                // A copy is submitted, and an empty list leaves the current users in place.
                if (isNotEmpty) relatedAdapter.submitList(users.toList())
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first time the screen opens.
        viewModel.logEvent("Following Video Screen")
    }
    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
