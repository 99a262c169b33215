/*
 * Converts the list's navigation arguments to and from a Bundle under the keys startPosition,
 * videoIds and videosUrl. fromBundle also accepts a videoToken string in place of the ids.
 */
package app.fragment.injection

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Arguments of the deep-link video list: the page to open first, and either the ids of the videos
 * or the link whose videos are loaded.
 */
data class DeeplinkVideoListArgs(val startPosition: Int, val videoIds: IntArray?, val videosUrl: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("startPosition", startPosition)
        // toBundle writes no videoToken, so after a round trip the ids exist only as the int
        // array. Null values are stored as null.
        putIntArray("videoIds", videoIds)
        putString("videosUrl", videosUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkVideoListArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(DeeplinkVideoListArgs::class.java.classLoader)
            // A missing startPosition defaults to 0. The token is used only when no videoIds array
            // is present.
            return DeeplinkVideoListArgs(bundle.getInt("startPosition", 0), bundle.getIntArray("videoIds")
                // A shared video link (nav_graph's deep link) carries the video's id or IdEncoder token;
                // a malformed one opens the list without ids.
                ?: bundle.getString("videoToken")?.let { deeplink.IdEncoder.readId(it) }?.let { intArrayOf(it) }, bundle.getString("videosUrl"))
        }
    }
}
