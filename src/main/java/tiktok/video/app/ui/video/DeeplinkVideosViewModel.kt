/*
 * Holds the video list for a deeplink screen as a Resource in a MutableStateFlow and exposes it as
 * a shared StateFlow. loadVideos chooses between a first load, keyed by a video id taken from
 * deeplinkPath, and pagination. Each run is a resourceFlow whose emissions go to a result
 * collector, launched in viewModelScope and kept as loadJob. mergeVideos appends a page to the
 * current list without repeating ids. deeplinkPath must be set before the first loadVideos call,
 * or that call does nothing.
 */
package tiktok.video.app.ui.video

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import app.fragment.injection.loadVideosCoroutine
import app.fragment.injection.loadVideosResultCollector
import app.fragment.injection.paginateVideosCoroutine
import app.fragment.injection.paginateVideosResultCollector
import timber.log.Timber
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.video.model.Video

class DeeplinkVideosViewModel(
    val videoRepo: VideoService,
    application: Application
) : BaseStatusViewModel(application) {

    /**
     * Read only by the first-page branch of loadVideos, where null makes that branch do nothing.
     */
    var deeplinkPath: String? = null

    var loadMoreToken: String? = null

    /**
     * The previous job is cancelled before each new load or page request starts.
     */
    var loadJob: Job? = null

    val videosState = MutableStateFlow(Resource.loading<List<Video>>())

    /**
     * The upstream stays collected for 5 seconds after the last subscriber leaves, so a quick view
     * recreation keeps the same sharing. Until a value arrives it holds a loading Resource.
     */
    val videosFlow: StateFlow<Resource<List<Video>>> = videosState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        Resource.loading()
    )

    val isFirstPageLoaded by lazy { AtomicBoolean(false) }

    companion object {
        fun DeeplinkVideosViewModel.mergeVideos(videos: List<Video>) {
            // distinctBy keeps the first item for each id. Current [a, b] plus page [b, c] gives
            // [a, b, c], and the existing b is the one kept.
            val outcome = (videosState.value.data.orEmpty() + videos).distinctBy { it.id }
            videosState.value = Resource.success(outcome)
        }
    }

    fun loadVideos() {
        when {
            // Until a first page has loaded, the deeplink path is used. After that, paging
            // continues only if a token is held.
            !isFirstPageLoaded.get() -> {
                deeplinkPath
                    ?.run {
                        // The video id is the path segment following "videos/"
                        try {
                            // For ".../videos/123/comments" this yields "123". When "videos/" is
                            // absent, substringAfter returns the whole path, so the path's first
                            // segment is used instead.
                            substringAfter("videos/")
                                .split("/")
                                .firstOrNull()
                        } catch (e: Exception) {
                            Timber.e(e)
                            null
                        }
                    }
                    ?.run {
                        loadJob?.cancel()
                        loadJob = resourceFlow { loadVideosCoroutine(this@DeeplinkVideosViewModel, this) }
                            .mapLatest { loadVideosResultCollector(this@DeeplinkVideosViewModel, it) }
                            .launchIn(viewModelScope)
                    }
            }
            // Reached only once the first page has loaded.
            loadMoreToken != null -> {
                loadJob?.cancel()
                loadJob = resourceFlow { paginateVideosCoroutine(this@DeeplinkVideosViewModel) }
                    .mapLatest { paginateVideosResultCollector(this@DeeplinkVideosViewModel, it) }
                    .launchIn(viewModelScope)
            }
        }
    }
}
