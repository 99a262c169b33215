/*
 * Rebuilds the share sheet's navigation arguments from a bundle that carries a parcelled Video.
 */
package share

import android.os.Bundle
import androidx.navigation.NavArgs
import tiktok.video.app.ui.video.model.Video

/** Arguments of the share sheet: the video to share, under the key "video". */
data class VideoShareArgs(val video: Video) : NavArgs {
    companion object {
        /** Reads the video the share button put under "video" (ShareVideoClickHandler). */
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoShareArgs {
            // The bundle needs this class's loader to unparcel Video; without it, reading the
            // app's class can fail.
            bundle.setClassLoader(VideoShareArgs::class.java.classLoader)
            // A missing or null video throws IllegalArgumentException with this message instead of
            // returning arguments.
            val video = requireNotNull(bundle.getParcelable<Video>("video")) { "Argument \"video\" is missing" }
            return VideoShareArgs(video)
        }
    }
}
