/*
 * Plays one video from navigation arguments in an ExoPlayer that this fragment owns and listens
 * to. onViewCreated builds the player only if none exists, sets it to loop and start when ready,
 * and loads the video URL. It then hands the play, pause, touch and action controls to listener
 * objects that receive this fragment. The player outlives the view: it plays in onResume, pauses
 * in onPause and is released only in onDestroy, while the binding is cleared in onDestroyView.
 */
package tiktok.video.app.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player.Listener
import app.databinding.VideoPlayerBinding
import app.explore2.ExploreVideoActionListener
import app.explore2.ExploreVideoFragmentArgs
import app.explore2.ExploreVideoFragmentBase
import app.explore2.ExploreVideoPauseListener
import app.explore2.ExploreVideoPlayListener
import app.explore2.ExploreVideoTouchListener
import kotlinx.coroutines.Job
import com.google.android.exoplayer2.text.CueGroup
import views.ViewClickBinder
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

open class ExploreVideoFragment : ExploreVideoFragmentBase(), Listener {

    /**
     * Open so a subclass can supply values other than the navigation arguments.
     */
    open val deeplink: String?
        get() = args.deeplink

    open val actionText: String
        get() = args.actionText

    open val videoUrl: String
        get() = args.videoUrl

    private val args: ExploreVideoFragmentArgs by navArgs()

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Set only between onCreateView and onDestroyView; player callbacks use safe calls because
     * events can arrive after the view is gone.
     */
    var binding: VideoPlayerBinding? = null

    /**
     * Kept across view recreation and released only in onDestroy.
     */
    var player: ExoPlayer? = null

    /**
     * Cancelled in onPause, before the player pauses.
     */
    var playbackTimer: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reusing an existing player keeps one player per fragment and adds the listener only
        // once, so callbacks are not repeated.
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build()
            player!!.addListener(this)
        }
        player?.apply {
            val exoPlayer = this
            // REPEAT_MODE_ONE loops the single item; the media item is set again from videoUrl on
            // every view creation.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            val mediaItem = MediaItem.fromUri(videoUrl)
            setMediaItem(mediaItem)
        }
        binding!!.run {
            btnAction.text = actionText
            ViewClickBinder.onClick(ivPlay, ExploreVideoPlayListener(this@ExploreVideoFragment))
            ViewClickBinder.onClick(ivPause, ExploreVideoPauseListener(this@ExploreVideoFragment))
            // Each new PlayerView must be given the player, because the previous view was dropped
            // with its binding.
            playerView.player = player
            playerView.setOnTouchListener(
                ExploreVideoTouchListener(
                    this,
                    this@ExploreVideoFragment
                )
            )
            ViewClickBinder.onClick(btnAction, ExploreVideoActionListener(this@ExploreVideoFragment))
        }
    }

    override fun onDestroy() {
        // After release the player can't be used again, so the field is set to null and later safe
        // calls do nothing.
        player?.stop()
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // playback state 3 is ready, 2 is buffering
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // For example, ready with playWhenReady true hides the play icon, and ready with it false
        // shows the icon; other states leave the icon as it is.
        if (playbackState == 3 && playWhenReady) {
            binding?.ivPlay?.run(ViewClickBinder::hide)
        }
        if (playbackState == 3 && !playWhenReady) {
            binding?.ivPlay?.run(ViewClickBinder::show)
        }
        // The loading bar shows only while buffering and is hidden in every other state.
        binding?.loadingBar?.visibility = when (playbackState) {
            2 -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback on each return to the foreground, matching the pause in onPause.
        player?.play()
    }

    override fun onPause() {
        playbackTimer?.cancel()
        player?.pause()
        super.onPause()
    }

    /**
     * These remaining Listener callbacks are empty, so onPlayerStateChanged is the only place that
     * reacts to the player.
     */
    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) {}
    override fun onSurfaceSizeChanged(first: Int, second: Int) {}
    override fun onTracksChanged(tracksInfo: com.google.android.exoplayer2.Tracks) {}
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlaybackStateChanged(value: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onIsLoadingChanged(enabled: Boolean) {}
    override fun onPlaybackSuppressionReasonChanged(value: Int) {}
    override fun onIsPlayingChanged(enabled: Boolean) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onShuffleModeEnabledChanged(enabled: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerError(error: PlaybackException) {}

    override fun onAvailableCommandsChanged(
        newAvailableCommands: Player.Commands
    ) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onRepeatModeChanged(value: Int) {}
    override fun onDeviceInfoChanged(info: DeviceInfo) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {}
    override fun onTrackSelectionParametersChanged(deviceInfo: TrackSelectionParameters) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onCues(cues: CueGroup) {}
    override fun onAudioSessionIdChanged(value: Int) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onLoadingChanged(enabled: Boolean) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
}
