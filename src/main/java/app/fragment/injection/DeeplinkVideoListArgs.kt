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
        putIntArray("videoIds", videoIds)
        putString("videosUrl", videosUrl)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkVideoListArgs {
            bundle.setClassLoader(DeeplinkVideoListArgs::class.java.classLoader)
            return DeeplinkVideoListArgs(bundle.getInt("startPosition", 0), bundle.getIntArray("videoIds")
                // A shared video link (nav_graph's deep link) carries the video's IdEncoder token.
                ?: bundle.getString("videoToken")?.let { intArrayOf(deeplink.IdEncoder.decode(it)) }, bundle.getString("videosUrl"))
        }
    }
}
