package tiktok.video.app.ui.video

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import tiktok.video.app.ui.video.model.Video
import app.user.data.UserApi
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel

@HiltViewModel
class VideoItemViewModel @Inject internal constructor(
    private val videoRepo: VideoService,
    private val userRepo: UserApi,
    private val analyticsRepo: AnalyticsEventSender,
    application: Application
) : BaseStatusViewModel(application) {

    private val mutableVideo = MutableStateFlow<Video?>(null)
    /**
     * Upstream stays active for five seconds after the last collector leaves, so brief gaps such
     * as rotation do not restart it; starts as null.
     */
    val video = mutableVideo.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    fun isLoggedIn(): Boolean {
        // Logged in means the user repository reports a current user.
        return userRepo.getCurrentUser() != null
    }

    fun trackEvent(name: String, bundle: Bundle?) {
        analyticsRepo.sendAnalytics(name, bundle ?: Bundle())
    }

}
