/*
 * Hosts a video pager for a deeplink. It inflates InputBinding, adds a VideoListFragment as a
 * child into R.id.fragment_container, and answers that child's VideoListEventListener calls from
 * DeeplinkVideosViewModel. The navigation args drive startup: onViewCreated sets the starting
 * page, and onActivityCreated seeds the view model with id-only videos, the deeplink URL, or both.
 * Posted-comment results from CommentsViewModel are collected for as long as the view lives.
 */
package tiktok.video.app.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import tiktok.video.app.R
import app.databinding.InputBinding
import app.fragment.injection.DeeplinkCommentClickLambda
import app.fragment.injection.DeeplinkNavigateUpLambda
import app.fragment.injection.DeeplinkVideoListArgs
import app.fragment.injection.DeeplinkVideoListBase
import app.fragment.injection.PostCommentCollector
import app.video.list.VideoListFragment
import common.bind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.video.list.VideoListEventListener
import tiktok.video.app.ui.video.model.Video

class DeeplinkVideoListContainerFragment : DeeplinkVideoListBase(), VideoListEventListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    internal var binding: InputBinding? = null
    /**
     * Lazy, so one child fragment instance lives as long as this fragment, and a recreated view
     * reuses it rather than building another.
     */
    internal val adapter by lazy { VideoListFragment() }
    private val navArgs by navArgs<DeeplinkVideoListArgs>()

    internal val videosViewModel: DeeplinkVideosViewModel by viewModels()

    internal val commentsViewModel: CommentsViewModel by viewModels()

    /**
     * Calls loadVideos, which loads the first page from the deeplink path or, once that has
     * loaded, the next page if a token is held.
     */
    override fun onRefresh() {
        videosViewModel.loadVideos()
    }

    override fun getVideosList(): Flow<VideoListEventListener.VideoList> {
        // mapLatest turns each Resource into a VideoList, giving an empty list while data is null,
        // for example in the initial loading state.
        return videosViewModel.videosFlow
            .mapLatest { VideoListEventListener.VideoList(it.data.orEmpty(), false) }
    }

    /**
     * Bindings
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set by onCreateView, which runs before this, and cleared in onDestroyView.
        val binding = binding!!

        binding.ivBack.bind(DeeplinkNavigateUpLambda(this))
        binding.ivPostComment.bind(DeeplinkCommentClickLambda(this))

        /**
         * Feed
         */
        if (!adapter.isAdded) {
            // The child stays in childFragmentManager when the view is recreated, so adding is
            // skipped when isAdded is already true.
            childFragmentManager.commit {
                add(R.id.fragment_container, adapter)
            }
        }

        adapter.setPageIndex(navArgs.startPosition)

        adapter.setVideoListener(this)

        /**
         * Posted comment result
         */
        val postResult = commentsViewModel.postResultFlow
        // Launched on the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { PostCommentCollector(postResult, this@DeeplinkVideoListContainerFragment).collect() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before the URL branch so that branch sees the seeded ids. With two ids the state
        // holds two videos, its data is non-empty, and loadVideos is not called.
        navArgs.videoIds?.let { videoIds ->
            // Placeholder videos carrying only their ids
            videosViewModel.videosState.value = Resource.success(videoIds.map {
                Video(
                    it, "", null, "", false, "", "", false, false, null, null, false, false,
                    0L, 0L, 0L, 0L, -1, -1, false, false, null, null, null, null
                )
            })
        }

        navArgs.videosUrl?.let { videosUrl ->
            videosViewModel.apply {
                deeplinkPath = videosUrl
                // Also skips loading when the view model kept its list while the fragment was
                // recreated.
                if (videosState.value.data.isNullOrEmpty()) {
                    loadVideos()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held while the fragment itself lives on.
        binding = null
    }
}
