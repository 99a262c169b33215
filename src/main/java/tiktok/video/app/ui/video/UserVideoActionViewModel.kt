/*
 * Exposes the injected video service as a public field and adds nothing else to its base.
 */
package tiktok.video.app.ui.video

import android.app.Application
import app.mapper.VideoService
import app.ui.feed.BaseStatusViewModel

class UserVideoActionViewModel internal constructor(
    application: Application,
    videoRepo: VideoService
) : BaseStatusViewModel(application) {
    val videoRepo = videoRepo
}
