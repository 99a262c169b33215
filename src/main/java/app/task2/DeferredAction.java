/*
 * Runnable whose kind picks its action: 0 forwards a strict-mode violation to its policy's
 * listener. Every other kind acts on SoundDetailFragment: it calls its player, dismisses its
 * dialog, then navigates to the camera capture screen with a VideoInput carrying the sound id, the
 * sound name and the path from y.
 */
package app.task2;

import androidx.navigation.fragment.NavHostFragment;
import android.app.Dialog;

import androidx.fragment.app.strictmode.Violation;

import app.camera.actions.CameraCaptureFragmentArgs;
import app.logging.AppLogger;
import routing.Router;
import runtime.Intrinsics;

import com.google.android.exoplayer2.d_2;
import com.google.android.exoplayer2.j_2;

import java.lang.ref.WeakReference;

import tiktok.video.app.ui.camera.model.VideoInput;
import tiktok.video.app.ui.sound.SoundDetailFragment;
import tiktok.video.app.ui.sound.model.Sound;

public final class DeferredAction implements Runnable {
    public final Object x;
    public final Object y;
    public final int kind;

    public DeferredAction(Object x, Object y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    public final void run() {
        int i = this.kind;
        if (i == 0) {
            StrictModeHandler.Policy policy = (StrictModeHandler.Policy) this.x;
            Violation violation = (Violation) this.y;
            Intrinsics.checkNotNullParameter(policy, "$policy");
            Intrinsics.checkNotNullParameter(violation, "$violation");
            policy.listener.onViolation(violation);
            return;
        }
        SoundDetailFragment soundDetailFragment = (SoundDetailFragment) this.x;
        String str = (String) this.y;
        int noValue = SoundDetailFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(soundDetailFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$path");
        // Any exception is logged rather than thrown, so a failure partway leaves earlier steps
        // done, e.g. the dialog dismissed but no navigation.
        try {
            j_2 player = soundDetailFragment.player;
            if (player != null) {
                ((d_2) player).c();
            }
            WeakReference<Dialog> weakReference = soundDetailFragment.dialogRef;
            // The dialog is held weakly, so both the reference and what it points to may be null.
            if (weakReference != null) {
                Dialog dialog = weakReference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            Router router = NavHostFragment.findNavController(soundDetailFragment);
            int i3 = soundDetailFragment.getViewModel().soundId;
            // The sound name is passed as null when the view model has no sound yet.
            Sound sound = soundDetailFragment.getViewModel().sound.getValue();
            router.navigate(2131362047, new CameraCaptureFragmentArgs(null, new VideoInput(i3, sound != null ? sound.getName() : null, str, null, 0, null, false, null, null, null, false, null, null, false, false, null, null, 131064, null), 1).toBundle(), null, null);
        } catch (Exception e2) {
            AppLogger.INSTANCE.logError(e2);
        }
    }
}
