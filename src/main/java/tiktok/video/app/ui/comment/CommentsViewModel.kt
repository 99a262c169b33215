/*
 * Holds the comment list, post results and suggestions for a comments screen as flows run in
 * viewModelScope. loadComments replaces the list with a fresh page and records the next page URL.
 * postComment sends a top-level comment or a reply to replyToId, and on success it edits the
 * cached list in place instead of reloading it. expandedReplies, keyed by comment id, is shared by
 * both paths, so expanded threads stay expanded.
 */
package tiktok.video.app.ui.comment

import app.analytics.AnalyticsEventSender
import android.app.Application
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import app.flow.resourceFlow
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.comment.model.CommentSuggestion
import app.user.data.UserApi
import app.mapper.VideoService

class CommentsViewModel(
    val videoRepo: VideoService,
    val userRepo: UserApi,
    val analyticsRepo: AnalyticsEventSender,
    application: Application
) : BaseStatusViewModel(application) {

    /**
     * Raised by one for each successful post; nothing here resets it.
     */
    var postCount: Long = 0
    var nextPageUrl: String? = null
    /**
     * Collection started by the latest loadComments call, cancelled before the next load starts.
     */
    var loadJob: Job? = null
    private val _commentsState = MutableStateFlow<Resource<List<Comment>>>(Resource.loading())
    val commentsState get() = _commentsState
    val commentsFlow = _commentsState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), Resource.loading()
    )

    /**
     * A missing id reads as false, so comments start collapsed.
     */
    val expandedReplies = SparseBooleanArray()
    val cachedStrings = SparseArray<String>()
    val pendingFlags = SparseBooleanArray()

    // id of the comment being replied to, -1 when posting a top-level comment
    var replyToId = -1

    /**
     * There is no replay, so a result emitted while nothing collects postResultFlow is dropped.
     */
    private val _postResultState = MutableSharedFlow<Resource<Comment>>()
    val postResultFlow = _postResultState.shareIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000)
    )

    private val _suggestionsState = MutableStateFlow<List<CommentSuggestion>>(emptyList())
    val suggestionsFlow = _suggestionsState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()
    )

    init {
        fetchSuggestions()
    }

    fun fetchSuggestions() {
        // Skips the request once suggestions are loaded; an empty response leaves the list empty,
        // so later calls fetch again.
        if (_suggestionsState.value.isNotEmpty()) return
        viewModelScope.launch {
            try {
                val response = videoRepo.getCommentSuggestions()
                _suggestionsState.value = response.items
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun onInputFocused() = fetchSuggestions()

    fun isLoggedIn() = userRepo.getCurrentUser() != null

    fun loadComments(videoId: Int) {
        // Cancelling first stops an older, slower response from overwriting the newer list.
        loadJob?.cancel()
        loadJob = resourceFlow {
            val response = videoRepo.getComments(videoId)
            nextPageUrl = response.nextPageUrl
            response.items.map {
                // apply changes the same comment object and returns it, restoring its expanded
                // flag from expandedReplies.
                it.apply { expandReplies = expandedReplies[id] }
            }
        }.onEach { resource ->
            setLoadingStatus(resource.status)
            // Loading and error resources replace the list state too, not only success.
            _commentsState.value = resource
        }.launchIn(viewModelScope)
    }

    fun postComment(videoId: Int, text: String) {
        resourceFlow {
            // replyToId is read when the request runs, so it has to be set before postComment is
            // called.
            if (replyToId == -1) {
                videoRepo.addComment(videoId, text)
            } else {
                videoRepo.replyToComment(replyToId, text)
            }
        }.onEach { resource ->
            if (resource.status == Status.SUCCESS) {
                val params = bundleOf("tab" to "Comments Dialog Screen")
                analyticsRepo.sendAnalytics("COMMENT", params)

                postCount++
                notifyChange(22)

                val comments = (_commentsState.value.data ?: emptyList()).toMutableList()
                if (replyToId != -1) {
                    // If the parent is no longer in the list, only replyToId is reset.
                    val index = comments.indexOfFirst { it.id == replyToId }
                    if (index != -1) {
                        val parent = comments[index]
                        val replies = parent.childComments.orEmpty().toMutableList()
                        replies.add(0, resource.data!!)
                        // The new reply goes first, and the count becomes the number of loaded
                        // replies: two loaded plus the new one gives 3.
                        comments[index] = parent.copy(childCommentsCount = replies.size, childComments = replies)
                        // Marks the parent expanded so the remap below shows the new reply.
                        expandedReplies.put(replyToId, true)
                    }
                    replyToId = -1
                } else {
                    comments.add(0, resource.data!!)
                }
                val updatedComments = comments.map { comment ->
                    comment.apply { expandReplies = expandedReplies[id] }
                }
                _commentsState.value = Resource.success(data = updatedComments)
            }
            // Emitted for every status, after the list update on success.
            _postResultState.emit(resource)
        }.launchIn(viewModelScope)
    }
}
