/*
 * Backs a hashtag detail screen and a hashtag list with coroutine flows. loadHashtag fetches
 * details by tag and hands each result to handleHashtagDetails, while tab video loads made before
 * a hashtag with a positive id exists are queued instead of run. When hashtagState later emits
 * such a hashtag, the collected hashtag flow runs the queued tag actions in order and restarts the
 * competition timer if a competition is open. List loading and paging go through helper coroutine
 * classes that read and write this view model's fields.
 */
package tiktok.video.app.ui.hashtag

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.user.data.UserApi
import app.ui.feed.TabbedVideoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.mapper.VideoService
import app.hashtag.HashTagRepository
import app.hashtag.ui.UpdateCompetitionTimerCoroutine
import app.hashtag.ui.LoadHashtagsCoroutine
import app.hashtag.ui.LoadHashtagsResultCoroutine
import app.hashtag.ui.PaginateHashtagsCoroutine
import app.hashtag.ui.PaginateHashtagsResultCoroutine
import app.hashtag.ui.fetchHashtagDetails
import app.hashtag.ui.handleHashtagDetails
import app.flow.resourceFlow
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab
import java.util.LinkedList

class HashtagViewModel(
    val hashtagRepo: HashTagRepository,
    val userRepo: UserApi,
    private val savedStateHandle: SavedStateHandle,
    videoRepo: VideoService,
    application: Application
) : TabbedVideoViewModel(videoRepo, application) {

    /**
     * Holds the loaded hashtag; it stays null until details arrive, and loadVideo and fetchPage
     * branch on that.
     */
    val hashtagState = MutableStateFlow<HashTag?>(null)

    /**
     * These side effects run only while something collects hashtag, because WhileSubscribed stops
     * the upstream 5000 ms after the last collector leaves. A hashtag with id 0, or a null value,
     * leaves the queue untouched.
     */
    val hashtag = hashtagState.onEach {
        if (it?.firstCompetition() != null) {
            refreshCompetition()
        }

        if ((it?.id ?: -1) > 0) {
            // Each action is taken off before it runs. Its loadVideo then reaches fetchPage with
            // id > 0 and calls the repository rather than queueing again, so the loop ends.
            while (pendingTagActions.isNotEmpty()) {
                pendingTagActions.removeFirstOrNull()?.run()
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Actions waiting for a hashtag with a valid id
    private val pendingTagActions = LinkedList<Runnable?>()

    // Tab loads requested while the hashtag was still loading
    internal val pendingTabActions = LinkedList<Runnable?>()

    /**
     * Kept so that refreshCompetition can cancel the previous timer before launching a new one,
     * which leaves at most one timer running.
     */
    private var competitionJob: Job? = null

    val hashtags = MutableStateFlow(emptyList<HashTag>())
    val hashtagsFlow = hashtags.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList<HashTag>())

    /** The saved state the detail screen keeps its tabs' scroll positions in. */
    val videoListState: SavedStateHandle get() = savedStateHandle

    var tagName: String? = null
    var currentTag: String? = null
    var nextPageUrl: String? = null
    private var loadJob: Job? = null

    /**
     * Does nothing beyond cancelling when the current hashtag has no competition without a stop
     * date.
     */
    internal fun refreshCompetition() {
        competitionJob?.cancel()
        hashtagState
            .value
            ?.firstCompetition()
            ?.let { competition ->
                competitionJob = viewModelScope.launch { UpdateCompetitionTimerCoroutine(this@HashtagViewModel, competition)() }
            }
    }

    /**
     * Defers only when both hold. For example, status LOADING with a hashtag already set goes
     * straight to super, and a null hashtag after a failed load also goes to super.
     */
    override fun loadVideo(type: Tab.Type) {
        if (getLoadingStatus() == Status.LOADING && hashtagState.value == null) {
            pendingTabActions.add(Runnable { loadVideo(type) })
        } else {
            super.loadVideo(type)
        }
    }

    /**
     * With no positive id, a retry of loadVideo is queued and null is returned; the retry runs
     * once hashtag emits a hashtag whose id is above 0.
     */
    override suspend fun fetchPage(type: Tab.Type): PagedResponse<Video>? {
        return if ((hashtagState.value?.id ?: -1) > 0) {
            hashtagRepo.getVideosByHashtagAndType(hashtagState.value?.id ?: throw IllegalArgumentException(), type)
        } else {
            pendingTagActions.add(Runnable { loadVideo(type) })
            null
        }
    }

    var status = Status.LOADING

    /** Paging of the hashtag list: nextPageUrl holds the next page's link. */
    val nextPage: String? get() = nextPageUrl
    var loadMoreJob: Job? = null

    /** Loads the hashtag list of one type (popular, latest...). */
    fun loadHashTags(type: String) {
        // Cancelling first means results from an earlier type can no longer reach the list after
        // the type changes.
        loadJob?.cancel()
        loadJob = resourceFlow { LoadHashtagsCoroutine(this, type)() }
            .onEach { LoadHashtagsResultCoroutine(it, this)() }
            .launchIn(viewModelScope)
    }

    /**
     * The paging helper reads nextPageUrl and passes its result back through onNextPage.
     */
    suspend fun fetchNextPage() = PaginateHashtagsCoroutine(this)()

    fun onNextPage(resource: Resource<List<HashTag>>) = PaginateHashtagsResultCoroutine(resource, this)()

    /** Loads a hashtag's details by its tag; tab loads asked for meanwhile wait for it. */
    fun loadHashtag(tag: String) {
        // tagName is stored before the request starts, so other code can read it during loading.
        tagName = tag
        setLoadingStatus(Status.LOADING)
        resourceFlow { fetchHashtagDetails(tag) }
            .onEach {
                // LOADING was already set just above, so only the final status is forwarded, while
                // every resource, including LOADING, still goes to handleHashtagDetails.
                if (it.status != Status.LOADING) setLoadingStatus(it.status)
                handleHashtagDetails(it)
            }
            .launchIn(viewModelScope)
    }
}
