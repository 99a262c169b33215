/*
 * Hosts a child video list fragment below a back button and a post-comment button. The list is fed
 * from a profile view model shared through a navigation graph. The arguments pick which videos are
 * shown: the user's own videos, which can load more on refresh, or the pinned videos, which are
 * never reloaded here. The fragment registers itself as the list's event listener, so the list
 * pulls its data through getVideosList and onRefresh. Results of posted comments are observed by a
 * coroutine that lives only as long as the view.
 */
package tiktok.video.app.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.InputBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.profile.ProfileVideoType
import tiktok.video.app.ui.profile.ProfileViewModel
import tiktok.video.app.ui.video.list.VideoListEventListener
import app.video.list.VideoListFragment
import app.fragment.injection.postCommentObserverCoroutine
import app.fragment.injection.RefreshClickHandler
import app.fragment.injection.UserCommentClickListener
import app.fragment.injection.UserVideoListBase
import app.fragment.injection.UserVideoListFragmentArgs
import extensions.onClick

class UserVideoListContainerFragment : UserVideoListBase(), VideoListEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in onViewCreated depend
     * on that order.
     */
    internal var binding: InputBinding? = null

    /**
     * Lazy per fragment instance, so the same child survives view recreation, and the isAdded
     * check below prevents adding it twice.
     */
    internal val videoAdapter: VideoListFragment by lazy {
        VideoListFragment()
    }

    private val listArgs: UserVideoListFragmentArgs by navArgs()

    // Scoped to the navigation graph whose id comes from the arguments
    internal val profileViewModel: Lazy<ProfileViewModel> by lazy {
        // The delegate itself is stored as a Lazy, so callers go through .value; the outer lazy
        // defers reading the arguments until first use.
        hiltNavGraphViewModels<ProfileViewModel>(listArgs.parentEntryId)
    }

    internal val commentsViewModel: CommentsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.ivBack.onClick(RefreshClickHandler(this))
        binding!!.ivPostComment.setOnClickListener(UserCommentClickListener(this))

        // The child list is added on the first view creation only; committing is asynchronous, so setup
        // below only touches fields, not its view.
        if (!videoAdapter.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, videoAdapter)
                .commit()
        }
        // Reapplied on every view creation, so a recreated view restores the start position and
        // listener even though the child is not added again.
        videoAdapter.setPageIndex(listArgs.startPosition)
        videoAdapter.setVideoListener(this)
        val postResultFlow = commentsViewModel.postResultFlow
        // Runs in the view lifecycle scope, so it is cancelled in onDestroyView and relaunched
        // with the next view.
        viewLifecycleOwner.lifecycleScope.launch { postCommentObserverCoroutine(postResultFlow, this@UserVideoListContainerFragment) }
    }

    override fun onRefresh() {
        // Any type other than VIDEO makes refresh a no-op, so pinned videos are never reloaded
        // from here.
        if (listArgs.videoType == ProfileVideoType.VIDEO) {
            profileViewModel.value.loadMoreVideos()
        }
    }

    override fun getVideosList(): Flow<VideoListEventListener.VideoList> {
        return if (listArgs.videoType == ProfileVideoType.VIDEO) {
            // Null data maps to an empty list, so the list sees an empty page rather than no
            // emission; the second flag is false in both branches.
            profileViewModel.value.userVideos.mapLatest { VideoListEventListener.VideoList(it.data ?: listOf(), false) }
        } else {
            profileViewModel.value.pinnedVideos.mapLatest { VideoListEventListener.VideoList(it, false) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
