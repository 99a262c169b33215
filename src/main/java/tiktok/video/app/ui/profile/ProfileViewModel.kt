/*
 * Holds one profile screen's state: the user, their videos split into pinned and unpinned views,
 * the current upload and the paging cursor. updateUser is the one place that writes userFlow,
 * lastUsername and currentUserId together. fetchUserDetails reads those to pick an id or username
 * lookup, then calls loadVideos when no videos are held yet. loadVideos and loadMoreVideos both
 * merge backend pages into _userVideos, with duplicates removed by id, and nextPageUrl carries the
 * cursor from one page to the next. The loading and content statuses from BaseStatusViewModel stop
 * a next page from being requested while a load is running.
 */
package tiktok.video.app.ui.profile

import app.analytics.AnalyticsEventSender
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.video.remote.model.CurrentUpload
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.Video
import app.user.data.UserApi
import app.util.showToast
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel

class ProfileViewModel(
    val userRepository: UserApi,
    private val videoRepository: VideoService,
    val savedStateHandle: SavedStateHandle,
    val analyticsRepository: AnalyticsEventSender,
    application: Application
) : BaseStatusViewModel(application) {


    private val userFlow = MutableStateFlow<User?>(null)

    /** The profile's user as last set, before the sharing below; the follow coroutines read it. */
    val userState: StateFlow<User?> get() = userFlow
    /**
     * Reads of user.value only follow userFlow while something collects this flow. With no
     * subscriber it keeps the last collected value, which is null before the first, so it can lag
     * userFlow.
     */
    val user = userFlow.stateIn(scope = viewModelScope, started =
    SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), initialValue = null)

    /**
     * Flow of the current upload.
     */
    val currentUploadFlow: StateFlow<CurrentUpload?> = videoRepository.observeCurrentUploads()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * The list holds pinned and unpinned videos together, and the two flows below split it. For
     * example, [a (pinned), b] gives userVideos [b] and pinnedVideos [a]; userVideos keeps the
     * status of the source Resource.
     */
    private val _userVideos = MutableStateFlow<Resource<List<Video>>>(Resource.loading())
    val userVideos: StateFlow<Resource<List<Video>>> = _userVideos
        .mapLatest { res ->
            res.copy(data = res.data.orEmpty().filterNot { it.isPinned })
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            Resource.loading()
        )

    val pinnedVideos = _userVideos
        .mapLatest { res ->
            res.data?.filter { it.isPinned }.orEmpty()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /** The profile's user under the name the follow toggle reads. */
    val profileUser: StateFlow<User?> get() = user

    /** The source list of the profile's videos, pinned ones included; the upload receiver prepends to it. */
    val videosState: MutableStateFlow<Resource<List<Video>>> get() = _userVideos

    /** What the menu shares for this profile: its username, absent until the user has loaded. */
    val shareLink: String? get() = user.value?.username

    /**
     * Each job is kept so that a new request can cancel the collection of the previous one.
     */
    private var videosJob: Job? = null
    private var moreVideosJob: Job? = null

    /**
     * Used as the username for the lookup when no positive id is known.
     */
    var lastUsername: String? = null
    /**
     * Set from every fetched page; while it is null or empty, loadMoreVideos does nothing.
     */
    private var nextPageUrl: String? = null

    var isSelfProfile = false

    /**
     * -1 means unknown. The id lookup needs a value above zero, and loadVideos ignores negative
     * values, so calls with -1 do nothing.
     */
    var currentUserId: Int = -1

    /**
     * `this` is a snapshot of user.value. When it is the logged-in user, currentUserId takes that
     * id before the branch below is chosen.
     */
    fun fetchUserDetails(): Unit = with(user.value) {
        if (this != null &&
            userRepository.getCurrentUser()?.id == id) { currentUserId = id }

        // fetch by id when one is known, otherwise by username
        if (currentUserId > 0 || (user.value?.id ?: 0) > 0) {
            // Refreshing the user and loading videos run in parallel. Errors from the user lookup
            // are only logged, so the screen keeps its last state.
            viewModelScope.launch {
                listOf(
                    async {
                        try {
                            updateUser(userRepository.getUserById(user.value?.id ?: currentUserId))
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    },
                    async {
                        // retry if data set is empty
                        if (userVideos.value.data.isNullOrEmpty()) {
                            loadVideos(currentUserId)
                        }
                    }
                ).awaitAll()
            }
        } else {

            // Neither a stored username nor a loaded one is available, so there is nothing to look
            // up.
            if (lastUsername.isNullOrEmpty() && user.value?.username.isNullOrEmpty()) {
                return@with
            }

            viewModelScope.launch {
                listOf(
                    async {
                        try {
                            val username = lastUsername ?: user.value?.username ?: ""
                            updateUser(userRepository.getUserByUsername(username = username))

                            // retry if data set is empty
                            if (userVideos.value.data.isNullOrEmpty()) {
                                // This runs after updateUser, so it sees the fetched user's
                                // currentUserId. The parallel call below may still see the earlier
                                // value.
                                loadVideos(currentUserId)
                            }
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    },
                    async {
                        // retry if data set is empty
                        if (userVideos.value.data.isNullOrEmpty()) {
                            loadVideos(currentUserId)
                        }
                    }
                ).awaitAll()
            }

        }
    }

    fun loadMoreVideos() {
        // The checks run in order: no cursor, then a blocked user, then a content load or a main
        // load already in progress.
        if (nextPageUrl.isNullOrEmpty()) return

        if (userFlow.value?.isUserBlock == true) return

        if (contentStatus == Status.LOADING) return

        if (loadingStatus == Status.LOADING)
            return

        moreVideosJob?.cancel()
        moreVideosJob = resourceFlow {
            // load new videos from backend
            val response = userRepository.searchVideos(nextPageUrl!!)
            // The cursor moves forward before the merge, so the next call asks for the following
            // page.
            nextPageUrl = response.nextPageUrl

            // get current cached data
            val currentList = _userVideos.value.data.orEmpty().toMutableList().apply {
                // updated current cached data with  new data from backend
                addAll(response.items)
            }

            // emit merged data
            currentList.distinctBy { it.id }
        }.mapLatest { response ->
            if (response.status == Status.SUCCESS) {
                // Only a success replaces the list, so loading or error emissions leave the
                // current videos shown. Their status goes to contentStatus only.
                _userVideos.value = response
            }

            // update status of content flow
            setContentStatus(response.status)
        }
            .launchIn(viewModelScope)
    }

    fun loadVideos(page: Int) {
        // Cancels an in-flight next-page load and resets its status, so contentStatus does not
        // stay LOADING and block later paging.
        if (contentStatus == Status.LOADING) {
            moreVideosJob?.cancel()
            setContentStatus(Status.SUCCESS)
        }
        if (page < 0)
            return

        if (userFlow.value?.isUserBlock == true) return

        videosJob?.cancel()
        videosJob = resourceFlow {
            val response = userRepository.getUserVideos(page)
            // runCatching wraps only the cursor update and the merge. An exception from
            // getUserVideos is outside it.
            runCatching {
                // update next paging URL
                nextPageUrl = response.nextPageUrl

                // get current cached data
                val currentList = _userVideos.value.data.orEmpty().toMutableList().apply {
                    // updated current cached data with  new data from backend
                    addAll(response.items)
                }

                // emit merged data
                currentList.distinctBy { it.id }
            }.getOrElse {
                emptyList()
            }
        }.mapLatest { response ->
            // update status of loading flow
            setLoadingStatus(response.status)

            // Unlike loadMoreVideos, every emission is assigned whatever its status.
            _userVideos.value = response
        }.launchIn(viewModelScope)

    }
    /**
     * Returns false and changes nothing when there is no logged-in user. Otherwise it sets that
     * user at once and keeps applying each non-null value from getUserFlow. Each call starts
     * another collector.
     */
    fun setAsSelfProfile(): Boolean {
        userRepository.getCurrentUser()?.let { mCurrentUser ->
            viewModelScope.launch {
                userRepository.getUserFlow().collectLatest {
                    if (it != null) { updateUser(it) } }
            }

            updateUser(mCurrentUser)

            isSelfProfile = true
        } ?: return false
        return true
    }

    fun unblockUser() {
        resourceFlow {
            // Targets the loaded user's id, falling back to currentUserId.
            userRepository.unblockUser(user.value?.id ?: currentUserId)
        }.mapLatest {
            setLoadingStatus(it.status)

            if (it.status == Status.SUCCESS) {
                // The local copy is updated to match the unblocked state.
                userFlow.value?.let { mUser ->
                    updateUser(mUser.copy(isUserBlock = false, canUserUnblock = true))
                }

                // Videos are only fetched when none are held.
                if (_userVideos.value.data.isNullOrEmpty())
                    loadVideos(userFlow.value?.id ?: currentUserId)

                showToast(application, "User unblocked successfully!")
            } else if (it.status == Status.ERROR) {
                showToast(application, "Unable to unblock user!")
            }
        }.launchIn(viewModelScope)
    }

    var savedHandle: String? = null

    /**
     * The only writer of userFlow, lastUsername and currentUserId, which keeps the three
     * consistent for fetchUserDetails and loadVideos.
     */
    fun updateUser(user: User) {
        userFlow.value = user
        lastUsername = user.username
        currentUserId = user.id
    }

}
