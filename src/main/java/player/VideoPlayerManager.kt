/*
 * One shared instance sits between the screens and the editor. Each play method does nothing
 * without an editor; otherwise it updates state and tells the play-state listeners. The editor
 * calls back preview progress and finish, which are fanned out to the preview listeners. Listener
 * sets are copied under their lock and called outside it. This means a callback can add listeners
 * without blocking and without a concurrent-modification error.
 */
package player

import android.graphics.Bitmap
import com.tencent.ugc.TXVideoEditer
import java.util.TreeMap

/**
 * Drives the edit screen's preview through the editor: start, pause, resume, stop and seek within
 * [startTimeMs]..[endTimeMs], telling the play-state and preview listeners. It also keeps the
 * thumbnails of the processed video (by index) and the cache of generated outputs, both shared
 * by the capture and edit screens.
 */
class VideoPlayerManager private constructor() : TXVideoEditer.TXVideoPreviewListener {
    interface PlayStateListener {
        fun onPlayStateStart()
        fun onPlayStatePause()
        fun onPlayStateResume()
        fun onPlayStateStop()
    }

    interface PreviewListener {
        fun onPreviewProgress(time: Int)
        fun onPreviewFinished()
    }

    /**
     * The setter moves the preview callback. The old editor is detached, so only the current one
     * reports here.
     */
    var editer: TXVideoEditer? = null
        set(value) {
            field?.setTXVideoPreviewListener(null)
            field = value
            value?.setTXVideoPreviewListener(this)
        }
    /**
     * Long.MIN_VALUE means unset. The play calls clamp it to 0, so an unset range plays 0..0.
     */
    var startTimeMs = Long.MIN_VALUE
    var endTimeMs = Long.MIN_VALUE

    /** One of the STATE_ values; STATE_PREVIEW_AT_TIME after a seek. */
    var state = STATE_IDLE
    /**
     * Only PLAYING and RESUMED count, so stopPlayback and seekTo do not pause a preview that is
     * already paused or stopped.
     */
    val isRunning: Boolean
        get() = state == STATE_PLAYING || state == STATE_RESUMED

    val previewListenerLock = Any()
    val previewListeners = mutableSetOf<PreviewListener>()
    val playStateListenerLock = Any()
    val playStateListeners = mutableSetOf<PlayStateListener>()

    /** Thumbnails of the processed video, by index in time order. */
    val processedVideos: MutableMap<Int, Bitmap> = TreeMap()

    /** Generated outputs, dropped whenever the recording changes. */
    val cache: MutableMap<String, String> = mutableMapOf()

    fun addPlayStateListener(listener: PlayStateListener) {
        synchronized(playStateListenerLock) { playStateListeners.add(listener) }
    }

    fun startPlayVideo() {
        val editer = editer ?: return
        editer.startPlayFromTime(startTimeMs.coerceAtLeast(0L), endTimeMs.coerceAtLeast(0L))
        state = STATE_PLAYING
        notifyPlayState { it.onPlayStateStart() }
    }

    /** Resumes a paused preview; with refresh (or after a seek) it plays again from the start. */
    fun resumePlayback(refresh: Boolean) {
        val editer = editer ?: return
        // After a seek the preview restarts at startTimeMs, not at the time that was sought.
        if (refresh || state == STATE_PREVIEW_AT_TIME) {
            editer.startPlayFromTime(startTimeMs.coerceAtLeast(0L), endTimeMs.coerceAtLeast(0L))
        } else {
            editer.resumePlay()
        }
        state = STATE_RESUMED
        notifyPlayState { it.onPlayStateResume() }
    }

    fun stopPlayback() {
        val editer = editer ?: return
        // PAUSED is set only from a running state; otherwise state and listeners are left as they
        // are.
        if (!isRunning) return
        editer.pausePlay()
        state = STATE_PAUSED
        notifyPlayState { it.onPlayStatePause() }
    }

    /** Plays again from the start, so a changed effect, filter or sound is heard from there. */
    fun restartPreview() {
        val editer = editer ?: return
        // Listeners hear stop, then start once playback has begun again.
        editer.stopPlay()
        state = STATE_STOPPED
        notifyPlayState { it.onPlayStateStop() }
        startPlayVideo()
    }

    fun seekTo(timeMs: Long) {
        val editer = editer ?: return
        if (isRunning) {
            editer.pausePlay()
            // Listeners hear a pause, but state goes straight to PREVIEW_AT_TIME, which
            // resumePlayback treats as needing a restart.
            notifyPlayState { it.onPlayStatePause() }
        }
        editer.previewAtTime(timeMs)
        state = STATE_PREVIEW_AT_TIME
    }

    /** Stops the preview and forgets the editor and the processed thumbnails. */
    fun releasePlayers() {
        editer?.stopPlay()
        // Setting null goes through the setter and detaches this from the old editor's callback.
        // The output cache is cleared as well.
        editer = null
        state = STATE_IDLE
        processedVideos.clear()
        cache.clear()
    }

    override fun onPreviewProgress(timeMs: Int) {
        val listeners = synchronized(previewListenerLock) { previewListeners.toList() }
        listeners.forEach { it.onPreviewProgress(timeMs) }
    }

    override fun onPreviewFinished() {
        // State is set before listeners run, so they see STOPPED.
        state = STATE_STOPPED
        val listeners = synchronized(previewListenerLock) { previewListeners.toList() }
        listeners.forEach { it.onPreviewFinished() }
        notifyPlayState { it.onPlayStateStop() }
    }

    private fun notifyPlayState(event: (PlayStateListener) -> Unit) {
        val listeners = synchronized(playStateListenerLock) { playStateListeners.toList() }
        listeners.forEach(event)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_RESUMED = 2
        const val STATE_PAUSED = 3
        const val STATE_STOPPED = 4
        const val STATE_PREVIEW_AT_TIME = 6

        /**
         * Created on first access. The lazy default is synchronised, so concurrent first calls
         * share one instance.
         */
        @JvmStatic
        val instance: VideoPlayerManager by lazy { VideoPlayerManager() }
    }
}
