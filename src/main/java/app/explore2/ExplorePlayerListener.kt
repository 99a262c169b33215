/*
 * Receives a player state change for the player with the given id.
 */
package app.explore2

import tiktok.video.app.ui.explore.ExplorePlayerState

interface ExplorePlayerListener {
    fun onPlayerStateChanged(id:Int,state: ExplorePlayerState)
}
