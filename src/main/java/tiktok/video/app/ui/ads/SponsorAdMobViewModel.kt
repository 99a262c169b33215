/*
 * View model for the sponsored feed item. Its MediaController uses the stored auto-scroll setting
 * to answer whether the ad's video ends playback here.
 */
package tiktok.video.app.ui.ads

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.user.data.UserApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tiktok.video.app.ui.feed.FeedSettings

/**
 * The feed's sponsored item (SponsorAdFragment): decides what follows the end of the ad's video.
 */
@HiltViewModel
class SponsorAdMobViewModel @Inject constructor(
    application: Application,
    val userRepo: UserApi
) : AndroidViewModel(application) {

    val mediaController = MediaController()

    /**
     * This is an inner class, so it reads the view model's userRepo. A new FeedSettings is made on
     * every call, so the latest stored value is always used.
     */
    inner class MediaController {
        /**
         * With auto scroll on, the ad's video is the last one played here and the feed moves on;
         * otherwise the video plays again.
         */
        fun isLastVideo(): Boolean = FeedSettings(userRepo).autoScroll
    }
}
