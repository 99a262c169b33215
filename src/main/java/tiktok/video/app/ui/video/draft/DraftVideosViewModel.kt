/*
 * Exposes the repository's saved video drafts as a shared state flow and wraps draft deletion in a
 * resource flow, which does nothing until a caller collects it.
 */
package tiktok.video.app.ui.video.draft

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.flow.resourceFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.mapper.VideoService
import tiktok.video.app.ui.camera.model.VideoInput

class DraftVideosViewModel(val videoRepo: VideoService, application: Application) : BaseStatusViewModel(application) {

    /**
     * Starts as an empty list; the upstream stays active for five seconds after the last collector
     * leaves, so a quick resubscribe reuses it.
     */
    val draftVideos: StateFlow<List<VideoInput>> = videoRepo
        .observeVideoDrafts()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    fun deleteDraft(videoInput: VideoInput) = resourceFlow { videoRepo.deleteDraft(videoInput) }
}
