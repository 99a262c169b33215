/*
 * Backs the video feed screens by keeping three lists: trending videos, following videos and
 * suggested users. Trending data comes from the video service's cached list, which trendingVideos
 * maps to UI Video models; when that cache holds few items, the mapping asks for a network fetch
 * whose saved result comes back through the same list. The following feed and the suggestions live
 * in MutableStateFlows that only this class writes, filled by loadFollowingVideos,
 * getFollowingVideos and paginateUsers. A change of logged-in account restarts the following feed,
 * and Job fields let a new load cancel a running one, or be skipped while one runs.
 */
package tiktok.video.app.ui.video

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import app.flow.resourceFlow
import app.fragment.injection.FollowUserCoroutine
import app.fragment.injection.FollowingVideosPaginator
import app.fragment.injection.PaginateTrendingVideosCoroutine
import app.fragment.injection.UserSuggestionsLoader
import app.fragment.injection.UserSuggestionsStatusHandler
import timber.log.Timber
import app.location.LocationRepo
import app.mapper.VideoMapper
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel
import app.user.data.UserApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import search.SearchRepository
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.sound.model.Sound
import tiktok.video.app.ui.video.model.Video
import java.util.concurrent.atomic.AtomicBoolean

class VideoViewModel(
    val videoRepo: VideoService,
    private val userRepo: UserApi,
    val videoMapper: VideoMapper,
    val searchRepo: SearchRepository,
    private val locationRepo: LocationRepo,
    private val analyticsRepo: AnalyticsEventSender,
    application: Application,
) : BaseStatusViewModel(application) {

    /**
     * The user the following feed was last loaded for, compared by id in loggedInUserFlow; it
     * starts null, so the first signed-in user triggers a load.
     */
    private var loggedInUser: User? = null

    /**
     * Next-page link from the last first-page trending response; null or blank makes
     * loadNextTrendingPage do nothing once the first fetch is done.
     */
    var trendingNextPageUrl: String? = null
    /**
     * Set to null on an account change so that loadFollowingVideos does not return early and
     * reloads from the first page.
     */
    var followingNextPageUrl: String? = null

    /**
     * Shared by the suggestion load in loadFollowingVideos and by paginateUsers: a new suggestion
     * load cancels it, and paginateUsers returns while it is active.
     */
    private var trendingJob: Job? = null

    /**
     * Both fetchTrendingVideos and loadNextTrendingPage cancel this before starting, so a
     * first-page fetch and a page request never run together.
     */
    private var fetchTrendingJob: Job? = null
    /**
     * loadFollowingVideos cancels this job, while getFollowingVideos returns while it is active.
     */
    private var followingJob: Job? = null

    /**
     * Next-page link for suggested users read by paginateUsers; null stops paging.
     */
    var searchQuery: String? = null

    /**
     * Turns true after the first trending save; until then loadNextTrendingPage fetches the first
     * page instead of paging.
     */
    private val initialFetchDone = AtomicBoolean(false)

    /**
     * Status of the latest following-feed resource, written just before notifyChange(21).
     */
    var loadStatus = Status.SUCCESS

    // suggested users flow
    val suggestedUsersFlow = MutableStateFlow<List<User>>(emptyList())
    /**
     * WhileSubscribed(5_000, Long.MAX_VALUE) keeps the upstream running for five seconds after the
     * last collector leaves, and never drops the last value.
     */
    val suggestedUsersStateFlow: StateFlow<List<User>> = suggestedUsersFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000, Long.MAX_VALUE),
            emptyList(),
        )

    // following videos flow
    private val followingVideosFlow = MutableStateFlow<List<Video>>(emptyList())
    val followingVideosStateFlow: StateFlow<List<Video>> = followingVideosFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000, Long.MAX_VALUE),
            emptyList(),
        )

    /**
     * The flow runs only while collected, so the fetch trigger inside it fires only while a screen
     * observes the trending list.
     */
    val trendingVideos = videoRepo.observeVideoDataList()
        .mapLatest { videoDataList ->
            setLoadingStatus(if (videoDataList.isEmpty()) Status.LOADING else Status.SUCCESS)
            // Fewer than 10 cached items triggers a network fetch, silent unless nothing is cached
            // (so a failing first load shows the error and its retry); each new emission
            // cancels the previous mapping, so repeated small lists re-request while
            // fetchTrendingVideos cancels any fetch still running.
            if (videoDataList.size < 10) fetchTrendingVideos(videoDataList.isEmpty())
            videoDataList.map { videoData ->
                val video = videoData.video
                // Converts the uploader entity with the video mapper's user mapper; the sound's
                // owner below uses the sound mapper's one on the same entity.
                val user = videoMapper.userMapper.entityToUser(videoData.user)
                val sound = videoData.sound
                // The sound's owner is the video's uploader, not a user looked up by sound.userId;
                // a null uploader leaves Sound.user null.
                val soundOwner = videoData.user

                // Nullable sound fields get defaults here: a null url becomes "", isOriginal and
                // isLiked become false, and null likesCount or videosCount become 0.
                Video(
                    id = video.id,
                    url = video.url,
                    hlsUrl = video.hlsUrl,
                    description = video.description,
                    isLiked = video.isLiked,
                    thumbnail = video.thumbnail,
                    gif = video.gif,
                    isPrivate = video.isPrivate,
                    isPinned = video.isPinned,
                    user = user,
                    sound = Sound(
                        id = sound.id,
                        name = sound.name,
                        description = sound.description,
                        url = sound.url ?: "",
                        thumbnail = sound.thumbnail,
                        isOriginal = sound.isOriginal ?: false,
                        userId = sound.userId,
                        user = soundOwner?.let { videoMapper.soundMapper.userMapper.entityToUser(it) },
                        isLiked = sound.isLiked ?: false,
                        likesCount = sound.likesCount ?: 0,
                        videosCount = sound.videosCount ?: 0,
                        duration = sound.duration,
                        createdAt = sound.createdAt,
                        updatedAt = sound.updatedAt,
                        deletedAt = sound.deletedAt,
                    ),
                    commentsAllowed = video.commentsAllowed,
                    duetsAllowed = video.duetsAllowed,
                    likesCount = video.likesCount,
                    commentsCount = video.commentsCount,
                    viewsCount = video.viewsCount,
                    sharesCount = video.sharesCount,
                    userId = video.userId,
                    soundId = video.soundId,
                    isOriginalSound = video.isOriginalSound,
                    isDuet = video.isDuet,
                    promoLink = video.promoLink,
                    createdAt = video.createdAt,
                    updatedAt = video.updatedAt,
                    deletedAt = video.deletedAt,
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000, Long.MAX_VALUE),
            emptyList(),
        )

    val loggedInUserFlow = userRepo.getUserFlow()
        .mapLatest {
            // Ids are compared, so a logout (null after a user) also counts as a change and
            // reloads the following feed with loggedInUser set to null.
            if (loggedInUser?.id != it?.id) {
                // Because mapLatest cancels this block on a newer emission, the user is kept only
                // after the wait: a refreshed copy of the same user within it waits again.
                delay(1_000)
                loggedInUser = it
                followingNextPageUrl = null
                loadFollowingVideos()
            }
            // On a change, the user is emitted only after the one-second wait, since mapLatest
            // emits the block's result.
            it
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000, Long.MAX_VALUE),
            null,
        )

    init {
        // Starts at creation and does not depend on any collector.
        viewModelScope.launch { videoRepo.syncVideos() }
    }

    fun logEvent(event: String, bundle: Bundle = Bundle()) {
        analyticsRepo.sendAnalytics(event, bundle)
    }

    /**
     * With isLoadingToShow true, the status goes LOADING, then SUCCESS one second after the save,
     * or ERROR on failure; with false, a failure is only logged.
     */
    fun fetchTrendingVideos(isLoadingToShow: Boolean) {

        fetchTrendingJob?.cancel()

        fetchTrendingJob = viewModelScope.launch {
            try {

                if (isLoadingToShow) {
                    setLoadingStatus(Status.LOADING)
                }

                val response = videoRepo.getFeed()

                // Taken before saving, so a failing save still leaves the new link.
                trendingNextPageUrl = response.nextPageUrl

                videoRepo.saveVideos(
                    response.items,
                    isLoadingToShow,
                )
                // update initial fetch done flag
                initialFetchDone.set(true)

                if (isLoadingToShow) {
                    delay(1_000)
                    setLoadingStatus(Status.SUCCESS)
                }
            } catch (e: CancellationException) {
                // Rethrown so that a fetch cancelled by a newer one is not reported as an error.
                throw e
            } catch (e: Exception) {

                if (isLoadingToShow) {
                    setLoadingStatus(Status.ERROR)
                }
                Timber.e(e)
            }
        }
    }

    /**
     * Example: with initialFetchDone false, or showLoading true, the first page is fetched again;
     * otherwise a blank link returns and a set link pages.
     */
    fun loadNextTrendingPage(showLoading: Boolean) {
        if (!initialFetchDone.get() || showLoading) {
            fetchTrendingVideos(showLoading)
            return
        }

        if (trendingNextPageUrl.isNullOrBlank()) {
            return
        }

        fetchTrendingJob?.cancel()
        fetchTrendingJob = viewModelScope.launch {
            PaginateTrendingVideosCoroutine(this@VideoViewModel)
        }
    }

    /**
     * Returns when a list is loaded and more pages remain, so it reloads from the first page when
     * the list is empty or the last page was reached.
     */
    fun loadFollowingVideos() {
        if (followingVideosFlow.value.isNotEmpty() && !followingNextPageUrl.isNullOrBlank()) {
            return
        }
        followingJob?.cancel()

        // Each emitted resource updates loadStatus and notifyChange; only a SUCCESS resource
        // changes the list.
        followingJob = resourceFlow {
            val response = videoRepo.getFollowingFeed()
            followingNextPageUrl = response.nextPageUrl
            videoMapper.toVideos(response.items)
        }.mapLatest { resource ->

            this@VideoViewModel.loadStatus = resource.status
            notifyChange(21)
            if (resource.status == Status.SUCCESS) {
                // no following videos: load user suggestions instead
                if (resource.data.isNullOrEmpty()) {
                    // An empty following feed cancels any running suggestion job and starts a
                    // fresh suggestion load and its status handling.
                    trendingJob?.cancel()
                    trendingJob = resourceFlow { UserSuggestionsLoader(this@VideoViewModel)() }
                        .mapLatest { UserSuggestionsStatusHandler(this@VideoViewModel)(it) }
                        .launchIn(viewModelScope)
                }
                // Replaces the list rather than appending to it; a null result clears it.
                followingVideosFlow.value = resource.data ?: emptyList()
            }
        }.launchIn(viewModelScope)
    }

    /** The user repository under the name the feed's screens use. */
    val userRepository: UserApi
        get() = userRepo

    val videoRepository: VideoService
        get() = videoRepo

    /** Keeps the location agreement; its reset() stops the trending feed from asking again. */
    val agreementManager: LocationRepo
        get() = locationRepo

    /** The trending videos the for-you tab pages through. */
    val trendingVideosFlow: StateFlow<List<Video>>
        get() = trendingVideos

    /** The for-you tab's pull, timer and end-of-list refresh: the next trending page, or the first. */
    fun refreshVideos(showLoader: Boolean) = loadNextTrendingPage(showLoader)

    /** Sends the device's last known location; none is known before a first fix. */
    fun updateLocation(location: android.location.Location?) {
        // A null location sends nothing.
        location ?: return
        locationRepo.updateUserLocation(location.latitude, location.longitude)
    }

    /** Follows a suggested user and reports whether the server took it. */
    fun followUser(userId: Int, onResult: (Boolean) -> Unit) {
        // onResult gets true only when FollowUserCoroutine returns non-null; any other exception
        // is logged and reported as false, while cancellation skips onResult.
        viewModelScope.launch {
            val followed = try {
                FollowUserCoroutine(this@VideoViewModel, userId)() != null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
            onResult(followed)
        }
    }

    /**
     * Appends the following feed's next page; nothing while a load runs or when no page is left
     * (the pager asks on every page near the end).
     */
    fun getFollowingVideos() {
        if (followingNextPageUrl.isNullOrBlank() || followingJob?.isActive == true) return
        followingJob = viewModelScope.launch {
            try {
                // The paginator gets a mutable copy of the current list, and its result replaces
                // the flow value; on failure the list stays as it was.
                followingVideosFlow.value =
                    FollowingVideosPaginator(this@VideoViewModel, followingVideosFlow.value.toMutableList())()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** Appends the next page of suggested users; searchQuery holds its link. */
    fun paginateUsers() {
        // Returns while trendingJob is active, so a running suggestion load or page request blocks
        // another request.
        val url = searchQuery ?: return
        if (trendingJob?.isActive == true) return
        trendingJob = viewModelScope.launch {
            try {
                val response = searchRepo.fetchUsers(url)
                // Replaced only after a successful fetch, so a failed page leaves the old link and
                // the next call retries it.
                searchQuery = response.nextPageUrl
                // Appends the new page to the suggestions already shown.
                suggestedUsersFlow.value = suggestedUsersFlow.value + response.items
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
