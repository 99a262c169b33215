/*
 * Shows the explore list and connects it to the shared ExplorePlayer. The view model is asked to
 * fetch in onCreate, and each new view binds the view model, the adapter and a divider, then
 * starts an ExploreAttachObserver on the view model's state flow. Pull-to-refresh scrolls to the
 * top and fetches again. As the adapter's listener and ExploreTracker, the fragment forwards
 * analytics and impressions to TrackerUtils and navigates on clicks. The shared player is paused
 * in onPause, and in onDestroyView it is released and its fields reset.
 */
package tiktok.video.app.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import explore.cards.ExploreAdapter
import app.databinding.ExploreBindingBase
import app.explore2.ExploreAttachObserver
import app.explore2.ExploreFragmentBase
import app.explore2.ExploreFragmentViewClickListener
import app.explore2.ExplorePlayer
import app.explore2.ExploreTracker
import kotlinx.coroutines.launch
import views.ViewClickBinder

class ExploreFragment : ExploreFragmentBase(), ExploreTracker {

    private val viewModel: ExploreViewModel by viewModels()

    /**
     * Lazy and held by the fragment, so one adapter is built per fragment and kept across view
     * recreation, with this fragment as its listener.
     */
    internal val adapter by lazy {
        ExploreAdapter(listener = this)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated assumes onCreateView has
     * already set it.
     */
    private var binding: ExploreBindingBase? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            setViewModel(this@ExploreFragment.viewModel)
            // Data binding needs the view's lifecycle owner so bound views stop updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            ViewClickBinder.onClick(searchInput, ExploreFragmentViewClickListener(this@ExploreFragment))
            refreshLayout.setOnRefreshListener {
                // Scrolling first makes the refreshed list show from its first item; the fetch
                // passes true where onCreate passes false.
                recyclerView.scrollToPosition(0)
                this@ExploreFragment.viewModel.fetchExplore(true)
            }
            recyclerView.adapter = adapter
            // 1 is DividerItemDecoration.VERTICAL, a line between rows.
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        }
        val stateFlow = viewModel.exploreStateFlow
        // Launched in the view lifecycle scope, so observation is cancelled with the view and
        // started again for each new view.
        viewLifecycleOwner.lifecycleScope.launch { ExploreAttachObserver(stateFlow, this@ExploreFragment).observe() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than in onViewCreated means a view rebuilt from the back stack does
        // not fetch again.
        viewModel.fetchExplore(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExploreBindingBase.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared player state: no current URL, an id of -1, and a released, dropped
        // player.
        ExplorePlayer.run {
            currentUrl = null
            currentId = -1
            (player as com.google.android.exoplayer2.ExoPlayer?)?.release()
            player = null
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked.
        viewModel.trackScreen()
    }

    override fun trackEvent(
        event: String?,
        positionData: List<Int>?,
        playingPlayerId: Int,
        currentUrl: String?
    ) {
        TrackerUtils.sendAnalytics(
            player = findNavController(),
            analyticsEvent = event,
            currentUrl = currentUrl,
            positionData = positionData,
            playingPlayerId = playingPlayerId
        )
    }

    override fun trackImpression(videoUrl: String?) {
        TrackerUtils.trackImpression(findNavController(), videoUrl)
    }

    override fun trackClick(videoUrl: String?, deeplink: String?, actionText: String) {
        val navController = findNavController()
        // These keys are the names ExploreVideoFragment reads through its args; deeplink and
        // videoUrl may be null.
        val bundle = Bundle()
        bundle.putString("videoUrl", videoUrl)
        bundle.putString("deeplink", deeplink)
        bundle.putString("actionText", actionText)
        // opens the explore video screen
        navController.navigate(2131362371, bundle, null, null)
    }

    override fun onPause() {
        // Pausing before super.onPause stops the shared player whenever this screen leaves the
        // foreground.
        ExplorePlayer.player?.pause()
        super.onPause()
    }
}
