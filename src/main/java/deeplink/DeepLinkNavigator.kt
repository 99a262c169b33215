/*
 * Reads a link's type by searching for each known type's path text, then cuts the rest of the link
 * into segments. It builds the arguments bundle of the matching screen. A link with no screen of
 * its own goes to the nav graph only when the graph declares a matching deep link; otherwise
 * nothing happens.
 */
package deeplink

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import app.fragment.injection.DeeplinkVideoListArgs
import app.hashtag.ui.HashtagDetailArgs
import app.injection.UserListFragmentArgs
import app.profile.ProfileFragmentArgs
import app.sound.SoundDetailFragmentArgs
import hashtagui.HashtagListFragmentArgs
import soundlist.NonPlayableSoundListArgs
import tiktok.video.app.R
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.profile.model.ListType

/**
 * Opens a link received inside the app (a notification item) on the screen its type names: the
 * first segment after the type is the id or name, the last one the list type. A link of no known
 * type is handed to the graph's own deep links.
 */
object DeepLinkNavigator {
    fun navigate(navController: NavController, deepLink: String?) {
        if (deepLink.isNullOrBlank()) return
        // The search takes the first match anywhere in the link. If one type's value is part of
        // another's, the one earlier in DEFAULT wins, so the list's order matters.
        val type = DeepLinkType.DEFAULT.firstOrNull { deepLink.contains(it.value) }
        // For a value V, the text "V42/followers?x=1" gives ["42", "followers"]. Splitting never
        // returns an empty list, so last() below is safe whenever a type was found.
        val segments = type?.let { deepLink.substringAfter(it.value).substringBefore("?").split("/") }.orEmpty()
        val first = segments.firstOrNull().orEmpty()
        val target: Pair<Int, Bundle>? = when (type) {
            // A numeric segment opens the profile by id, and anything else opens it by name.
            DeepLinkType.User -> R.id.profileFragment to (first.toIntOrNull()
                ?.let { ProfileFragmentArgs(userId = it) } ?: ProfileFragmentArgs(userName = first)).toBundle()
            // A video id opens the video list on that video; an encoded id is left to the graph's deep link.
            DeepLinkType.Video -> first.toIntOrNull()?.let { R.id.deeplink_video_list_fill to DeeplinkVideoListArgs(0, intArrayOf(it), deepLink).toBundle() }
            // Only the link is passed here, with no id list; the list screen works from the link
            // itself.
            DeepLinkType.Videos -> R.id.deeplink_video_list_fill to DeeplinkVideoListArgs(0, null, deepLink).toBundle()
            DeepLinkType.Hashtag -> R.id.hashtag_detail to HashtagDetailArgs(first).toBundle()
            // A non-numeric sound id gives null, which falls through to the graph's deep links.
            DeepLinkType.Sound -> first.toIntOrNull()?.let { R.id.navigation_sounds to SoundDetailFragmentArgs(it).toBundle() }
            DeepLinkType.Users -> R.id.userListFragment to UserListFragmentArgs(
                ListType.values().firstOrNull { it.text == segments.last() } ?: ListType.TRENDING, -1).toBundle()
            DeepLinkType.Hashtags -> R.id.hashtagListFragment to HashtagListFragmentArgs(segments.last()).toBundle()
            DeepLinkType.Sounds -> R.id.nonPlayableSoundListFragment to NonPlayableSoundListArgs(segments.last()).toBundle()
            else -> null
        }
        if (target != null) {
            navController.navigate(target.first, target.second)
        } else if (navController.graph.hasDeepLink(Uri.parse(deepLink))) {
            navController.navigate(Uri.parse(deepLink))
        }
    }
}
