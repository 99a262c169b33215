/*
 * Keeps one shared ExoPlayer for explore items and tracks which item id and url own it. getPlayer
 * must run first to create the player and attach its listener; before that, play only records the
 * id and url. Every ready or buffering change is routed through notifyState to the listener stored
 * for currentId.
 */
package app.explore2

import android.content.Context
import android.util.SparseArray
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import tiktok.video.app.ui.explore.ExplorePlayerState
import util.isNotTrue
import extensions.orFalse

object ExplorePlayer {
    var player: ExoPlayer? = null

    /**
     * Builds the player on the first call only; later calls return that instance and ignore their
     * context.
     */
    fun getPlayer(context: Context): ExoPlayer {
        if (player == null){
            ExoPlayer.Builder(context).build().also {
                player = it
                it.addListener(listener)
            }
        }
        return player!!
    }

    // Forwards ready/buffering changes of the shared player to the current item's listener
    private val listener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // READY splits into PLAYING or PAUSED by playWhenReady; IDLE and ENDED send nothing.
            if (playbackState == Player.STATE_READY && playWhenReady) notifyState(ExplorePlayerState.PLAYING)
            if (playbackState == Player.STATE_READY && !playWhenReady) notifyState(ExplorePlayerState.PAUSED)
            if (playbackState == Player.STATE_BUFFERING) notifyState(ExplorePlayerState.BUFFERING)
        }
    }

    var currentId = -1
    var currentUrl: String? = null
    /**
     * Entries are never removed; a later play with the same id replaces its listener.
     */
    private val listenersById: SparseArray<ExplorePlayerListener> by lazy { SparseArray() }

    fun play(objectId: Int, url: String, listener: ExplorePlayerListener) {
        // Same item again: only resume when it is not already playing
        if (objectId == currentId && currentUrl == url) {
            if (player?.isPlaying.isNotTrue()) player?.play()
            return
        }
        // Sent while currentId still names the previous item, so its listener is the one that
        // hears STOPPED.
        notifyState(ExplorePlayerState.STOPPED)
        listenersById.put(objectId, listener)
        currentId = objectId
        currentUrl = url
        player?.apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }

    fun pauseUrl(url: String) {
        if (isPlayingUrl(url)) player?.pause()
    }

    fun isPlayingUrl(url: String): Boolean {
        return currentUrl == url && player?.isPlaying.orFalse()
    }

    private fun notifyState(state: ExplorePlayerState) {
        listenersById.get(currentId)?.onPlayerStateChanged(currentId, state)
    }
}
