package tiktok.video.app.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.d_2
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.i_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.q
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.w_2
import app.databinding.VideoPlayerBinding
import app.explore2.ExploreVideoActionListener
import app.explore2.ExploreVideoFragmentArgs
import app.explore2.ExploreVideoFragmentBase
import app.explore2.ExploreVideoPauseListener
import app.explore2.ExploreVideoPlayListener
import app.explore2.ExploreVideoTouchListener
import kotlinx.coroutines.Job
import m7.c_2
import views.ViewClickBinder
import w7.t_2

open class ExploreVideoFragment : ExploreVideoFragmentBase(), w_2.d_2 {

    open val deeplink: String
        get() = args.deeplink

    open val actionText: String
        get() = args.actionText

    open val videoUrl: String
        get() = args.videoUrl

    private val args: ExploreVideoFragmentArgs by navArgs()

    private var binding: VideoPlayerBinding? = null

    private var player: j_2? = null

    private var playbackTimer: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A player is built and its listener registered only once; returning to the view reuses
        // the existing player.
        if (player == null) {
            player = j_2.b_2(I1()).a()
            (player as com.google.android.exoplayer2.k_2).s(this)
        }
        player?.apply {
            val exoPlayer = this as com.google.android.exoplayer2.k_2
            exoPlayer.B(1)
            exoPlayer.q0(true)
            exoPlayer.a()
            val mediaItem = q.c(videoUrl)
            (this as d_2).V(mediaItem)
        }
        binding!!.run {
            btnAction.text = actionText
            ViewClickBinder.onClick(ivPlay, ExploreVideoPlayListener(this@ExploreVideoFragment))
            ViewClickBinder.onClick(ivPause, ExploreVideoPauseListener(this@ExploreVideoFragment))
            // The view is attached to the same player instance, so playback continues across a
            // view rebuild.
            playerView.player = player
            playerView.setOnTouchListener(
                ExploreVideoTouchListener(
                    videoPlayerBinding = this,
                    explorVideoFragmentBase = this@ExploreVideoFragment
                )
            )
            ViewClickBinder.onClick(btnAction, ExploreVideoActionListener(this@ExploreVideoFragment))
        }
    }

    /**
     * Stops and releases the player and drops the reference, so the next onViewCreated creates a
     * new one.
     */
    override fun r1() {
        (player as com.google.android.exoplayer2.k_2?)?.s0()
        (player as com.google.android.exoplayer2.k_2?)?.k0()
        player = null
        super.r1()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun s1() {
        super.s1()
        binding = null
    }

    // playback state 3 is ready, 2 is buffering
    override fun p0(playWhenReady: Boolean, playbackState: Int) {
        // The play icon is hidden only once playback is ready and set to play; when ready and
        // paused it is shown again.
        if (playbackState == 3 && playWhenReady) {
            binding?.ivPlay?.run(ViewClickBinder::hide)
        }
        if (playbackState == 3 && !playWhenReady) {
            binding?.ivPlay?.run(ViewClickBinder::show)
        }
        // The loading bar appears only while buffering and is hidden in every other state,
        // including idle and ended.
        binding?.loadingBar?.visibility = when (playbackState) {
            2 -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun y1() {
        super.y1()
        (player as d_2?)?.c()
    }

    override fun w1() {
        // The playback timer is cancelled before pausing, so it cannot fire against a paused
        // player.
        playbackTimer?.cancel()
        player?.pause()
        super.w1()
    }

    /**
     * The listener requires every callback; only p0 acts, and the rest are intentionally left
     * empty.
     */
    override fun A(list: List<*>?) {}
    override fun D0(first: Int, second: Int) {}
    override fun E0(tracksInfo: com.google.android.exoplayer2.v_2?) {}
    override fun H(
        oldPosition: w_2.e_2?,
        newPosition: w_2.e_2?,
        reason: Int
    ) {
    }

    override fun I(value: Int) {}
    override fun I0(error: PlaybackException?) {}
    override fun J(enabled: Boolean) {}
    override fun K(value: Int) {}
    override fun K0(enabled: Boolean) {}
    override fun M(playbackParameters: e0_2?) {}
    override fun N(enabled: Boolean) {}
    override fun O() {}
    override fun P(error: PlaybackException?) {}

    override fun Q(
        newAvailableCommands: w_2.b_2?
    ) {
    }

    override fun R(timeline: d0_2?, reason: Int) {}
    override fun S(value: Int) {}
    override fun U(info: i_2?) {}
    override fun W(mediaMetadata: r_2?) {}
    override fun Y(enabled: Boolean) {}
    override fun b0(player: w_2?, events: w_2.c_2?) {}
    override fun h(videoSize: b8.r_2?) {}
    override fun k0(deviceInfo: t_2?) {}
    override fun o0(volume: Int, muted: Boolean) {}
    override fun r(metadata: Metadata?) {}
    override fun u(cues: c_2?) {}
    override fun u0(value: Int) {}
    override fun w0() {}
    override fun x0(mediaItem: q?, reason: Int) {}
    override fun y(enabled: Boolean) {}
    override fun z0(playWhenReady: Boolean, reason: Int) {}
}
