/*
 * Posts a SoundDetailProgressUpdater for the same fragment and progress value onto the fragment's
 * handler, so the progress display is updated on the handler's thread.
 */
package app.sound;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public final class SoundDetailProgressPoster implements Runnable {

    public final SoundDetailFragment fragment;
    public final int progress;

    @Override
    public final void run() {
        SoundDetailFragment fragment = this.fragment;
        int progress = this.progress;
        int noValue = SoundDetailFragment.NO_VALUE;
        // Only enqueues the update; the dialog views change when the handler runs it.
        fragment.getHandler().post(new SoundDetailProgressUpdater(fragment, progress));
    }

    public SoundDetailProgressPoster(SoundDetailFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }
}
