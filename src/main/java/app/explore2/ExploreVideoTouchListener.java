/*
 * Toggles the pause icon when the video view is touched. A visible icon is hidden. A hidden icon
 * is shown only while the player reports playing, and a job is launched and stored on the fragment
 * as its playback timer.
 */
package app.explore2;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.VideoPlayerBinding;

import extensions.BooleanExtensionsKt;

import views.ViewClickBinder;

import tiktok.video.app.ui.explore.ExploreVideoFragment;

public final class ExploreVideoTouchListener implements View.OnTouchListener {

    /**
     * The player layout whose pause icon is toggled.
     */
    public final VideoPlayerBinding binding;
    public final ExploreVideoFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VideoPlayerBinding binding = this.binding;
        ExploreVideoFragment fragment = this.fragment;
        int requestNone = ExploreVideoFragment.REQUEST_NONE;
        // A visible pause icon is hidden; otherwise it is shown while playing and a job is started
        if (binding.ivPause.getVisibility() == 0) {
            ViewClickBinder.hide(binding.ivPause);
        } else {
            com.google.android.exoplayer2.ExoPlayer player = fragment.getPlayer();
            // When there is no player, asBoolean receives null rather than a playing flag.
            if (BooleanExtensionsKt.asBoolean(player == null ? null : Boolean.valueOf(player.isPlaying()))) {
                ViewClickBinder.show(binding.ivPause);
                // The job returned by launch is kept on the fragment through setPlaybackTimer.
                fragment.setPlaybackTimer(new ExploreVideoHideCoverJob(fragment).launch());
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still receive it.
        return false;
    }

    public ExploreVideoTouchListener(VideoPlayerBinding binding, ExploreVideoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
