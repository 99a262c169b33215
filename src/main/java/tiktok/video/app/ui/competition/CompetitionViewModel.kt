/*
 * Holds the selected competition and serves the tabbed video pages for it on top of the shared
 * tabbed-video base class. The competition is known either as a full object in selectedCompetition
 * or as a bare competitionId, where -1 means not yet known; fetchPage prefers the object's id.
 * Page requests made before an id exists are queued and replayed once setCompetitionId receives a
 * positive id. While competitionState is collected, each newly selected competition updates the id
 * and restarts the video load.
 */
package tiktok.video.app.ui.competition

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.competition.CompetitionRepo
import app.mapper.VideoService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.competition.model.Competition
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab
import app.ui.feed.TabbedVideoViewModel
import java.util.LinkedList
import javax.inject.Inject

@HiltViewModel
class CompetitionViewModel @Inject constructor(
    internal val competitionRepo: CompetitionRepo,
    val savedStateHandle: SavedStateHandle,
    videoRepo: VideoService,
    application: Application
) : TabbedVideoViewModel(videoRepo, application) {

    private var loadJob: Job? = null
    /**
     * At most one competition video load runs: a new start cancels the previous job, and nothing
     * starts while no competition is selected.
     */
    private fun startLoadingVideos(viewModel: CompetitionViewModel) {
        loadJob?.cancel()
        selectedCompetition.value?.let { competition ->
            loadJob = viewModelScope.launch {
                loadCompetitionVideos(viewModel, competition)
            }
        }
    }
    var competitionId = -1

    val selectedCompetition = MutableStateFlow<Competition?>(null)

    var placeholderText = application.getString(R.string.text_no_competition)

    override suspend fun fetchPage(type: Tab.Type): PagedResponse<Video>? {
        val competitionId = selectedCompetition.value?.id ?: competitionId
        // Example: with no selected competition and competitionId -1, a Latest request queues
        // loadVideo(Latest) and returns null; a later setCompetitionId(12) replays it, and the
        // retry fetches competition 12.
        if (competitionId < 0) {
            // No competition id yet: retry the load once it is known.
            pendingActions.add { loadVideo(type) }
            return null
        }
        return competitionRepo.getVideosForCompetition(competitionId, type)
    }

    /**
     * Side effects run only while someone collects competitionState: WhileSubscribed keeps the
     * upstream alive for 5 s after the last collector leaves, and the Long.MAX_VALUE replay expiry
     * keeps the last competition cached afterwards. A null competition resets the id to -1.
     */
    val competitionFlow = selectedCompetition.mapLatest { competition ->
        setCompetitionId(competition?.id ?: -1)
        startLoadingVideos(this)
        competition
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
        initialValue = null
    )

    // The names the screen's binding reads: its title, the selected competition and the observed
    // one.
    @JvmField
    val title: String = application.getString(R.string.title_competition)

    @JvmField
    val competition: StateFlow<Competition?> = selectedCompetition

    @JvmField
    val competitionState: StateFlow<Competition?> = competitionFlow

    @JvmName("updateCompetitionId") // the property competitionId has its own setter
    fun setCompetitionId(id: Int) {
        competitionId = id
        // Only a positive id drains the queue, so 0 and -1 leave queued actions waiting; each
        // action is removed before it runs, in the order it was queued.
        if (id > 0) {
            while (pendingActions.isNotEmpty()) {
                pendingActions.removeFirstOrNull()?.run()
            }
        }
    }

    /**
     * First-in, first-out queue of page loads waiting for a competition id, filled by fetchPage.
     */
    private val pendingActions = LinkedList<Runnable>()
}
