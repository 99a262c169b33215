package app.explore2

import extensions.hide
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
}
