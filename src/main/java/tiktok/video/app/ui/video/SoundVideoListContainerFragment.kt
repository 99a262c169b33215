/*
 * Hosts a child video list for a sound screen, backed by a sound view model scoped to the
 * navigation graph named in the arguments. After the view is inflated, onViewCreated sets the
 * click listeners, adds the child list if needed, gives it the start position and registers this
 * fragment as its listener. The child reads videos through getVideosList and triggers onRefresh to
 * load more, both on the view model's current tab. Comment post outcomes appear as short toasts.
 */
package tiktok.video.app.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.fragment.injection.SoundBackClickListener
import app.fragment.injection.SoundCommentClickListener
import app.fragment.injection.SoundVideoListBase
import app.fragment.injection.SoundVideoListFragmentArgs
import app.databinding.InputBinding
import extensions.onClick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.sound.SoundViewModel
import tiktok.video.app.ui.video.list.VideoListEventListener
import app.video.list.VideoListFragment

class SoundVideoListContainerFragment : SoundVideoListBase(), VideoListEventListener {

    companion object {
        const val INITIAL_PAGE = 0
    }

    internal var binding: InputBinding? = null

    private val args: SoundVideoListFragmentArgs by navArgs()

    val adapter: VideoListFragment by lazy { VideoListFragment() }

    // View model scoped to the navigation graph whose id is passed in the arguments
    val soundViewModel: Lazy<SoundViewModel> by lazy {
        // Calling value resolves the view model for the graph entry given by parentEntryId; that
        // entry must be on the back stack at that moment.
        hiltNavGraphViewModels<SoundViewModel>(args.parentEntryId)
    }

    val commentsViewModel: CommentsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned in onCreateView, which always runs before this callback.
        binding!!.apply {
            ivBack.setOnClickListener(SoundBackClickListener(this@SoundVideoListContainerFragment))

            ivPostComment.setOnClickListener(SoundCommentClickListener(this@SoundVideoListContainerFragment))
        }

        // The same child instance is kept across view recreation, so it is only added when not
        // already attached.
        if (!adapter.isAdded) {
            childFragmentManager.commit {
                add(R.id.fragment_container, adapter)
            }
        }

        adapter.setPageIndex(args.startPosition)
        adapter.setVideoListener(this)

        val postResultFlow = commentsViewModel.postResultFlow
        // Collection stops with the view lifecycle, so toasts never use a detached context;
        // statuses other than success and error are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            postResultFlow.collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        Toast.makeText(requireContext(), getString(R.string.comment_create_text), Toast.LENGTH_SHORT).show()
                    }

                    Status.ERROR -> {
                        Toast.makeText(requireContext(), getString(R.string.api_post_comment_fail), Toast.LENGTH_SHORT).show()
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the old views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun getVideosList(): Flow<VideoListEventListener.VideoList> {
        // The tab is fixed when this flow is created, and missing data is mapped to an empty list.
        return soundViewModel.value.getVideosFor(soundViewModel.value.currentTab).map {
            VideoListEventListener.VideoList(it.data ?: emptyList(), false)
        }
    }

    override fun onRefresh() {
        // Reads the current tab at call time.
        soundViewModel.value.loadMoreVideos(soundViewModel.value.currentTab)
    }
}
