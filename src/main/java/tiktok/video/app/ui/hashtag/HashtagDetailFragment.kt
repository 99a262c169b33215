/*
 * Shows one hashtag's detail screen. In onCreate it checks the navigation arguments, then either
 * loads the hashtag from its string or puts the passed object straight into the view model. The
 * view model is scoped to a navigation graph, so it outlives this view and is shared with other
 * destinations in that graph, such as the pager opened by navigateToPosition. onViewCreated builds
 * the Latest and Popular tabs from view-model streams and handler objects, and sends every tab
 * change to the view model. List scroll state moves into viewModel.videoListState in onStop and
 * back out in onStart, while the motion-layout state is kept across view recreation.
 */
package tiktok.video.app.ui.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HashtagBinding as HashtagDetailBinding
import extensions.onSafeClick
import app.hashtag.ui.HashtagDetailArgs
import app.hashtag.ui.CompetitionClickHandler
import app.hashtag.ui.CreateVideoClickHandler
import app.hashtag.ui.SearchTextClickHandler
import app.hashtag.ui.SelectLatestTabHandler
import app.hashtag.ui.SelectLatestTabHandlerAlt
import app.hashtag.ui.SelectPopularTabHandler
import app.hashtag.ui.SelectPopularTabHandlerAlt
import app.hashtag.ui.VideoThumbClickHandler
import app.hashtag.ui.VideoThumbClickHandlerAlt
import app.ui.feed.LoginFragment2
import navigation.defaultNavOptions
import tiktok.video.app.R
import tiktok.video.app.util.view.Tab

@AndroidEntryPoint
class HashtagDetailFragment : LoginFragment2() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onStart, onStop and
     * onViewCreated depend on that window.
     */
    private var binding: HashtagDetailBinding? = null
    /**
     * Same graph id that scopes viewModel, handed to the pager so it can refer to this graph.
     */
    private val navGraphId = R.id.VIEWMODEL_HASHTAG_DETAIL
    val viewModel: HashtagViewModel by hiltNavGraphViewModels(
        R.id.VIEWMODEL_HASHTAG_DETAIL
    )
    /**
     * At least one of hashtagString or hashtag must be usable, or onCreate pops this screen.
     */
    private val args: HashtagDetailArgs by navArgs()

    // Motion layout state kept across view recreation
    private var savedListState: Int = -1

    // Opens the video pager at the given position, scoped to this navigation graph
    fun navigateToPosition(position: Int) {
        val parentEntryId = navGraphId
        val bundle = Bundle()
        // These keys must match what the target destination reads from its arguments.
        bundle.putInt("startPosition", position)
        bundle.putInt("parentEntryId", parentEntryId)
        findNavController().navigate(2131362440, bundle, defaultNavOptions(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HashtagDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A hashtagString that is null, empty or whitespace, with hashtag also null, closes the
        // screen before any loading.
        if (args.hashtagString.isNullOrBlank() && args.hashtag == null) {
            findNavController().popBackStack()
            return
        }

        // A blank but non-null string still reaches loadHashtag when hashtag is supplied, and both
        // steps run when both are present.
        args.hashtagString?.let { viewModel.loadHashtag(it) }
        args.hashtag?.let { viewModel.hashtagState.value = it }
    }

    override fun onStart() {
        super.onStart()
        // The key is the class simple name, so save and restore must use the same string; the
        // state lives in the view model, which survives view destruction.
        binding!!.videoList.setScrollState(
            HashtagDetailFragment::class.simpleName.toString(),
            viewModel.videoListState
        )
    }


    override fun onStop() {
        // Saved before super.onStop while the binding is still set, pairing with the restore in
        // onStart.
        binding!!.videoList.saveScrollStates(
            HashtagDetailFragment::class.simpleName.toString(), viewModel.videoListState
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentBinding = binding!!
        currentBinding.setViewModel(viewModel)
        // Ties data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed rather than the fragment.
        currentBinding.lifecycleOwner = viewLifecycleOwner

        // Each tab gets its own video stream from the view model plus click, load-more and refresh
        // handlers built around this fragment.
        val latestTab = Tab(
            Tab.Type.Latest,
            tabObservableData = viewModel.getVideosFor(Tab.Type.Latest),
            tabItemClick = VideoThumbClickHandler(this),
            loadMoreTabData = SelectLatestTabHandler(this),
            refreshTabData = SelectLatestTabHandlerAlt(this)
        )
        val popularTab = Tab(
            Tab.Type.Popular,
            tabObservableData = viewModel.getVideosFor(Tab.Type.Popular),
            tabItemClick = VideoThumbClickHandlerAlt(this),
            loadMoreTabData = SelectPopularTabHandler(this),
            refreshTabData = SelectPopularTabHandlerAlt(this)
        )

        // Order sets the pager pages, and the first entry, Latest, becomes the initial selection
        // below.
        val tabs = listOf(latestTab, popularTab)
        currentBinding.videoList.setupViewpager(tabs)
        // Explicit initial selection; later changes arrive through the listener that follows.
        viewModel.selectTab(tabs.first().tabType)

        currentBinding.videoList.setOnTabSelectedListener { tab ->
            viewModel.selectTab(tab.tabType)
        }


        currentBinding.ivBack.onSafeClick {
            findNavController().popBackStack()
        }
        currentBinding.ivShare.onSafeClick {
            // A new handler is built on every click and invoked with the clicked view.
            SearchTextClickHandler(this)(it)
        }
        currentBinding.clCompetition.onSafeClick {
            CompetitionClickHandler(this)(it)
        }
        currentBinding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            // Only the start and end states extend the create button; any other state leaves it as
            // it is.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.start -> {
                        currentBinding.btnCreate.extend()
                    }
                    R.id.end -> {
                        currentBinding.btnCreate.extend()
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                // Checks the layout's current state, not triggerId; a null layout matches neither
                // branch.
                when (motionLayout?.currentState) {
                    R.id.start -> {
                        currentBinding.btnCreate.extend()
                    }
                    R.id.end -> {
                        currentBinding.btnCreate.extend()
                    }
                }
            }

        })

        currentBinding.btnCreate.onSafeClick {
            CreateVideoClickHandler(this)(it)
        }
        // On recreation, for example when returning from the pager, this jumps the motion layout
        // back to the state saved in onDestroyView.
        if (savedListState != -1) {
            binding!!.motionLayout.transitionToState(savedListState)
        }
    }

    override fun onDestroyView() {
        // Read before the binding is cleared, because the motion layout is reachable only through
        // it.
        savedListState = binding!!.motionLayout.currentState
        super.onDestroyView()

        // Drops the view hierarchy reference so the destroyed view is not retained.
        binding = null
    }

}
