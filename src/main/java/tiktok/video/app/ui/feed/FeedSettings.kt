/*
 * Property wrapper over the user repository for two feed playback settings. Every get and set goes
 * straight to the repository, so nothing is cached and a change shows on the next read.
 */
package tiktok.video.app.ui.feed

import app.user.data.UserApi
import tiktok.video.app.ui.video.model.VideoQuality

/**
 * The feed's playback settings that the settings sheet binds: auto scroll and video quality, kept
 * through the user repository (whose isLoggedIn / setRememberMe read and write the stored
 * auto-scroll flag).
 */
class FeedSettings(private val userRepo: UserApi) {
    var autoScroll: Boolean
        get() = userRepo.isLoggedIn()
        set(value) = userRepo.setRememberMe(value)

    var videoQuality: VideoQuality
        get() = userRepo.getVideoQuality()
        set(value) = userRepo.setVideoQuality(value)
}
