/*
 * Closes the dialog the fragment holds weakly, then shows a toast built from the progress value. A
 * failed dismiss is logged rather than thrown, so the toast step still runs.
 */
package app.sound;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

import util.FontLoader;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public final class SoundDetailDismissTask implements Runnable {

    public final SoundDetailFragment fragment;
    /**
     * Forwarded unchanged from the poster that created this task, and used only for the toast.
     */
    public final int progress;

    @Override
    public final void run() {
        SoundDetailFragment fragment = this.fragment;
        int progress = this.progress;
        int noValue = SoundDetailFragment.NO_VALUE;
        try {
            WeakReference<Dialog> weakReference = fragment.dialogRef;
            // Either a missing reference or a dialog that has already been collected leaves dialog
            // null, and the dismiss is skipped.
            Dialog dialog = weakReference == null ? null : weakReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Logged and swallowed so that a dismiss failure does not stop the toast below.
            timber.log.Timber.e(e);
        }
        // The base getContext returns null when the fragment is not attached and has no wrapper,
        // which skips the toast.
        Context context = fragment.getContext();
        if (context != null) {
            FontLoader.showToast(context, progress);
        }
    }

    public SoundDetailDismissTask(SoundDetailFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }
}
