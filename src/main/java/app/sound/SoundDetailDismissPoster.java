/*
 * Moves a dismiss step onto the fragment's handler: run only posts a SoundDetailDismissTask
 * carrying the same fragment and progress value.
 */
package app.sound;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public final class SoundDetailDismissPoster implements Runnable {

    public final SoundDetailFragment fragment;
    public final int progress;

    @Override
    public final void run() {
        SoundDetailFragment fragment = this.fragment;
        int progress = this.progress;
        int noValue = SoundDetailFragment.NO_VALUE;
        // Posting defers the dismiss to the handler's thread instead of running it during this
        // call.
        fragment.getHandler().post(new SoundDetailDismissTask(fragment, progress));
    }

    public SoundDetailDismissPoster(SoundDetailFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }
}
