/*
 * On click, pauses the fragment's player; nothing happens when the player is null.
 */
package app.explore2

import android.view.View
import tiktok.video.app.ui.explore.ExploreVideoFragment

class ExploreVideoPauseListener(private val fragment:ExploreVideoFragment):(View)->Unit
{
    override fun invoke(p1: View) {
        fragment.player?.pause()
    }
}
