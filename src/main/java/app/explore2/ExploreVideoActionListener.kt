/*
 * On click, opens the fragment's deeplink as a navigation URI; when the fragment has no deeplink,
 * the click does nothing.
 */
package app.explore2

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.explore.ExploreVideoFragment

class ExploreVideoActionListener(private val fragment: ExploreVideoFragment):(View)->Unit
{
    override fun invoke(p1: View) {
        // the last three parameters take their defaults (mask 28)
        fragment.deeplink?.let { fragment.findNavController().navigate(android.net.Uri.parse(it)) }
    }
}
