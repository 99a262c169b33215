/*
 * Plays a video url full screen and on a loop, with a shared element transition in and out. The
 * transitions are set in onCreate. The view is a bare PlayerView carrying the transition name. The
 * player is built once the view exists and released when the view goes, so each view gets its own
 * player.
 */
package tiktok.video.app.ui.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.camera.actions.PreDrawListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import transition.SharedTransition

/**
 * Plays the video at the "videoUrl" argument full screen, looping, and grows it out of the view
 * that opened it (a shared element named after the url, or "video_player" without one).
 */
class FullScreenVideoFragment : Fragment() {
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are set before the view is created, so they apply to this fragment's enter and
        // return.
        sharedElementEnterTransition = SharedTransition(false)
        sharedElementReturnTransition = SharedTransition(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val url = arguments?.getString("videoUrl").orEmpty()
        return PlayerView(inflater.context).apply {
            // The shared element matches only when this name equals the opening view's transition
            // name.
            transitionName = url.ifEmpty { "video_player" }
            useController = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the player view is laid out.
        postponeEnterTransition()
        view.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this))
        val url = arguments?.getString("videoUrl").orEmpty()
        player = ExoPlayer.Builder(requireContext()).build().also { player ->
            (view as PlayerView).player = player
            // With an empty url no media item is set, so the player prepares with nothing to play.
            if (url.isNotEmpty()) player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.playWhenReady = true
            player.prepare()
        }
    }

    override fun onDestroyView() {
        // Releasing the player with the view frees it; setting the field to null keeps the
        // released player from being used again.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
