/*
 * Shows one competition screen with Latest and Popular video tabs, backed by a view model shared
 * across the competition navigation graph. onCreate works out which competition to show from the
 * navigation arguments, either a full Competition object or just an id, pops back when neither is
 * usable, and starts loading it in the view model's scope. onCreateView keeps or inflates the
 * binding, onViewCreated wires the tabs and buttons to it, and onStart and onStop restore and save
 * the video list's scroll position in the view model's saved state.
 */
package tiktok.video.app.ui.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import competition.BackClickListener
import competition.BaseFragment
import competition.CompetitionFragmentArgs
import competition.CreateClickListener
import competition.LatestLoader
import competition.LatestPager
import competition.LatestRefresher
import competition.PopularLoader
import competition.PopularPager
import competition.PopularRefresher
import competition.TabSelectedListener
import app.databinding.CompetitionBinding
import app.flow.resourceFlow
import extensions.onSafeClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import androidx.lifecycle.viewModelScope
import navigation.defaultNavOptions
import tiktok.video.app.R
import tiktok.video.app.util.view.Tab

class CompetitionFragment : BaseFragment() {

    /**
     * The same graph id scopes the view model and is passed to the videos screen as parentEntryId.
     */
    private val navGraphId = R.id.nav_graph_competition
    /**
     * hiltNavGraphViewModels ties the view model to the graph's back stack entry, so destinations
     * in that graph asking with the same id get this instance, and its state outlives this
     * fragment.
     */
    val viewModel: CompetitionViewModel by hiltNavGraphViewModels(navGraphId)
    val args: CompetitionFragmentArgs by navArgs()
    /**
     * Kept across view recreation; onCreateView decides whether to reuse it, and the lifecycle
     * methods below dereference it with !!.
     */
    private var binding: CompetitionBinding? = null

    companion object {

        /**
         * Lowest accepted competition id; onCreate treats a missing Competition plus an id below
         * this as nothing to show.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Opens the competition videos screen at the given list position, passing this fragment's
         * nav graph id along under parentEntryId.
         */
        fun CompetitionFragment.navigateToVideos(startPosition: Int) {
            val directions = Bundle().apply {
                putInt("startPosition", startPosition)
                putInt("parentEntryId", navGraphId)
            }
            findNavController().navigate(R.id.competitionVideosFragment, directions, defaultNavOptions())
        }
    }

    override fun onStart() {
        super.onStart()
        // Scroll positions are keyed by this class's simple name in the view model's
        // SavedStateHandle, so they are restored from the graph-scoped view model rather than from
        // the fragment.
        binding!!.videoListView.setScrollState(CompetitionFragment::class.simpleName.toString(), viewModel.savedStateHandle)
    }

    override fun onStop() {
        // Uses the same key as onStart, so the next onStart reads back what is written here.
        binding!!.videoListView.saveScrollStates(CompetitionFragment::class.simpleName.toString(), viewModel.savedStateHandle)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Each tab pairs a video source from the view model with its own loader, refresher and
            // pager built around this fragment; list order matters, since the first tab is
            // selected below.
            val tabs = listOf(
                Tab(
                    type = Tab.Type.Latest,
                    videos = viewModel.getVideosFor(Tab.Type.Latest),
                    loader = LatestLoader(this@CompetitionFragment),
                    refresher = LatestRefresher(this@CompetitionFragment),
                    pager = LatestPager(this@CompetitionFragment)
                ),
                Tab(
                    type = Tab.Type.Popular,
                    videos = viewModel.getVideosFor(Tab.Type.Popular),
                    loader = PopularLoader(this@CompetitionFragment),
                    refresher = PopularRefresher(this@CompetitionFragment),
                    pager = PopularPager(this@CompetitionFragment)
                )
            )
            videoListView.setupViewpager(tabs)
            // Selects Latest, the first entry, so the view model has an active tab before the user
            // picks one.
            viewModel.selectTab(tabs.first().tabType)
            videoListView.setOnTabSelectedListener(TabSelectedListener(this@CompetitionFragment))
            fabCreate.onSafeClick(CreateClickListener(this@CompetitionFragment))
            backBtn.onSafeClick(BackClickListener(this@CompetitionFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: no Competition argument and competitionId -1 fails the lower bound of 0, so the
        // screen closes at once and nothing is loaded.
        if (args.competition == null && args.competitionId < DEFAULT_INDEX) {
            findNavController().popBackStack()
            return
        }
        // A full object wins over the id; otherwise only the id is stored, and a positive one also
        // replays page loads queued while the id was unknown.
        args.competition?.let {
            viewModel.selectedCompetition.value = it
        } ?: run {
            viewModel.setCompetitionId(args.competitionId)
        }
        viewModel.run {
            // The object's id is preferred, falling back to the stored id, which stays -1 until
            // set.
            val competitionId = selectedCompetition.value?.id ?: this.competitionId
            if (competitionId != -1) {
                // Runs in viewModelScope rather than a fragment scope, so the load continues if
                // this fragment is recreated; each onCreate starts another collection.
                resourceFlow { loadCompetition(viewModel, competitionId) }
                        .mapLatest { onCompetitionLoaded(viewModel) }
                        .launchIn(viewModelScope)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh binding is inflated on first creation and whenever no saved-state bundle is
        // given; the existing one is reused only when it exists and a bundle is present.
        if (binding == null || savedInstanceState == null) {
            binding = CompetitionBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }
}
