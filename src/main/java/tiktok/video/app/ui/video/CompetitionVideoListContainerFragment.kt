/*
 * Hosts a child video list for a competition, feeding it videos from a competition view model
 * shared through a navigation graph entry and reacting to comment post results. onCreateView
 * inflates the binding, then onViewCreated wires the back and post-comment clicks, installs the
 * child list, sets its start page and listener, and starts collecting post results for the view's
 * lifetime. The child list pulls data through getVideosList and asks for more through onRefresh,
 * both against the view model's current tab. onDestroyView drops the binding.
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
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.InputBinding
import extensions.onClick
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.competition.CompetitionViewModel
import tiktok.video.app.ui.video.list.VideoListEventListener
import app.video.list.VideoListFragment
import app.fragment.injection.CompetitionVideoListBase
import app.fragment.injection.CompetitionCommentClickListener
import app.fragment.injection.CompetitionPostCommentCollector
import app.fragment.injection.CompetitionVideoListContainerFragmentArgs
import app.fragment.injection.CompetitionViewClickHandler

class CompetitionVideoListContainerFragment : CompetitionVideoListBase(),
    VideoListEventListener {

    private val argsDelegate: CompetitionVideoListContainerFragmentArgs by navArgs()

    // Created on first use so the nav graph id is read from the arguments only then.
    private val competitionViewModelLazy: Lazy<CompetitionViewModel> by lazy {
        // hiltNavGraphViewModels itself returns a Lazy, so the view model is only resolved when
        // competitionViewModel is first read.
        hiltNavGraphViewModels<CompetitionViewModel>(argsDelegate.parentEntryId)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    internal var binding: InputBinding? = null
    /**
     * Built once per fragment instance and reused if the view is recreated.
     */
    internal val adapter: VideoListFragment by lazy { VideoListFragment() }
    internal val commentsViewModel: CommentsViewModel by viewModels()
    internal val competitionViewModel: CompetitionViewModel get() = competitionViewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having just set the binding.
        val binding = binding!!
        binding.ivBack.onClick(CompetitionViewClickHandler(this))
        binding.ivPostComment.onClick(CompetitionCommentClickListener(this))
        childFragmentManager.commit {
            replace(R.id.fragment_container, adapter)
        }
        adapter.setPageIndex(argsDelegate.startPosition)
        adapter.setVideoListener(this)

        val postResultFlow = commentsViewModel.postResultFlow
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CompetitionPostCommentCollector(postResultFlow, this@CompetitionVideoListContainerFragment).collect()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getVideosList(): Flow<VideoListEventListener.VideoList> =
        competitionViewModel.getVideosFor(competitionViewModel.currentTab).mapLatest {
            val list = it.data ?: emptyList()
            VideoListEventListener.VideoList(list, false)
        }

    override fun onRefresh() {
        competitionViewModel.loadMoreVideos(competitionViewModel.currentTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }
}
