/*
 * Writes a progress value into the fragment's dialog layout, setting both the percentage label and
 * the bar. Nothing happens if the fragment holds no layout reference or the layout has been
 * collected.
 */
package app.sound;

import java.lang.ref.WeakReference;

import app.databinding.ProgressBindingBase;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public final class SoundDetailProgressUpdater implements Runnable {

    public final SoundDetailFragment fragment;
    public final int progress;

    @Override
    public final void run() {
        SoundDetailFragment fragment = this.fragment;
        // Shown verbatim in the label and set on the bar, with no clamping here.
        int progress = this.progress;
        int noValue = SoundDetailFragment.NO_VALUE;
        WeakReference<ProgressBindingBase> weakReference = fragment.dialogBindingRef;
        ProgressBindingBase progressBindingBase = weakReference == null ? null : weakReference.get();
        if (progressBindingBase != null) {
            // For example, a progress of 42 sets the label to "42%" and the bar to 42.
            progressBindingBase.titleView.setText(progress + "%");
            progressBindingBase.progressBar.setProgress(progress);
        }
    }

    public SoundDetailProgressUpdater(SoundDetailFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }
}
