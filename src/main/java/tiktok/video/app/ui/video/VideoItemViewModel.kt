/*
 * Holds the video shown by one item in a state flow. It runs backend work for that video in
 * viewModelScope: loading its current copy, liking, unliking and marking it viewed. Most of this
 * work is handed to helper objects that receive this view model. Login checks and analytics go
 * straight to the injected repositories.
 */
package tiktok.video.app.ui.video

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.fragment.injection.MarkViewedCoroutine
import app.fragment.injection.SetVideoCoroutine
import app.fragment.injection.SetVideoCoroutine2
import app.fragment.injection.ToggleLikeCoroutine
import app.fragment.injection.likeVideoTask
import timber.log.Timber
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.ui.video.model.Video
import app.user.data.UserApi
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel

@HiltViewModel
class VideoItemViewModel @Inject internal constructor(
    internal val videoRepo: VideoService,
    internal val userRepo: UserApi,
    internal val analyticsRepo: AnalyticsEventSender,
    application: Application
) : BaseStatusViewModel(application) {

    /**
     * Starts null; setVideo only writes the argument into it while it is still null.
     */
    internal val mutableVideo = MutableStateFlow<Video?>(null)
    /**
     * Keeps the upstream shared for 5000 ms after the last collector leaves, so a brief
     * resubscribe, such as during configuration change, reuses it; initial value null.
     */
    val video = mutableVideo.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    fun isLoggedIn(): Boolean {
        return userRepo.getCurrentUser() != null
    }

    fun trackEvent(name: String, bundle: Bundle?) {
        // A null bundle is replaced with an empty one, so the sender always gets a non-null
        // Bundle.
        analyticsRepo.sendAnalytics(name, bundle ?: Bundle())
    }

    /**
     * Shows the given video at once, then the backend's current copy of it; a failed load keeps
     * the given one (see SetVideoCoroutine2).
     */
    fun setVideo(video: Video) {
        // A later call leaves the currently shown video in place instead of replacing it with the
        // argument.
        if (mutableVideo.value == null) mutableVideo.value = video
        viewModelScope.launch {
            setLoadingStatus(Status.LOADING)
            // Any Exception from the load is logged and turned into an error resource with its
            // message, so the coroutine still reaches the handler below.
            val resource = try {
                Resource.success(SetVideoCoroutine(this@VideoItemViewModel, video).run())
            } catch (e: Exception) {
                Timber.e(e)
                Resource.error<Video>(e.message)
            }
            SetVideoCoroutine2(this@VideoItemViewModel)(resource)
        }
    }

    fun likeVideo(video: Video) {
        viewModelScope.launch { likeVideoTask(video) }
    }

    fun unlikeVideo(video: Video) {
        // Unliking passes true and the id separately to ToggleLikeCoroutine, whereas liking goes
        // through likeVideoTask.
        viewModelScope.launch { ToggleLikeCoroutine(true, video, this@VideoItemViewModel, video.id)() }
    }

    fun markViewed(videoId: Int) {
        // Each call launches its own coroutine; repeated calls for the same id are not merged
        // here.
        viewModelScope.launch { MarkViewedCoroutine(this@VideoItemViewModel, videoId).run() }
    }

}
