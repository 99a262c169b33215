package app.explore2

import androidx.lifecycle.lifecycleScope
import extensions.hide
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tiktok.video.app.ui.explore.ExploreVideoFragment

class ExploreVideoHideCoverJob(
    private val fragment: ExploreVideoFragment
)
{
    /**
     * Waits 2.5 seconds before hiding the poster. If the binding has gone by then, the call does
     * nothing.
     */
    suspend fun hideCover(){
        kotlinx.coroutines.delay(2500)
        fragment.binding?.posterImage?.hide()
    }

    /** Starts the wait in the fragment's lifecycle scope; the job is the fragment's playback timer. */
    fun launch(): Job = fragment.lifecycleScope.launch { hideCover() }
}
