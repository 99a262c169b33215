/*
 * Turns explore taps into navigation. Every public call reduces to one optional deep link string,
 * which is opened only if the current graph matches it.
 */
package tiktok.video.app.ui.explore

import android.net.Uri
import androidx.navigation.NavController

/**
 * What the explore screen does with a tapped card or item: it opens the deep link the item
 * carries, when the graph knows it.
 */
object TrackerUtils {

    fun sendAnalytics(
        player: NavController,
        analyticsEvent: String?,
        currentUrl: String?,
        positionData: List<Int>?,
        playingPlayerId: Int
    ) {
        // analyticsEvent wins over currentUrl; positionData and playingPlayerId take no part.
        openDeepLink(player, analyticsEvent ?: currentUrl)
    }

    fun trackImpression(navController: NavController, videoUrl: String?) {
        openDeepLink(navController, videoUrl)
    }

    private fun openDeepLink(navController: NavController, deepLink: String?) {
        if (deepLink.isNullOrBlank()) return
        val uri = Uri.parse(deepLink)
        // The check keeps navigate(uri) from throwing IllegalArgumentException for a link the
        // graph does not match.
        if (navController.graph.hasDeepLink(uri)) navController.navigate(uri)
    }
}
