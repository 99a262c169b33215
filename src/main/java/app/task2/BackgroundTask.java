/*
 * Runnable whose kind picks one of four actions, with x and y as operands whose types depend on
 * kind. 0 logs a strict-mode violation and rethrows it. 1 hands an id and an empty list to a
 * relay's handler. 2 finishes a scheduler job without rescheduling. Any other kind starts a sound
 * update for a file path on SoundDetailFragment.
 */
package app.task2;

import android.app.job.JobParameters;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.media.ResultRelay;
import runtime.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import tiktok.video.app.ui.sound.SoundDetailFragment;

public final class BackgroundTask implements Runnable {
    public final Object x;
    public final Object y;
    public final int kind;

    /**
     * Operands must match kind, e.g. kind 0 needs x as a String and y as a Violation, or run
     * throws ClassCastException.
     */
    public BackgroundTask(Object x, Object y, int kind) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.x;
                Violation violation = (Violation) this.y;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation);
                // The violation escapes run, so whatever runs this task receives the exception.
                throw violation;
            case 1:
                ResultRelay relay = (ResultRelay) this.y;
                String id = (String) this.x;
                // A fresh empty list goes with each call.
                relay.handler.handle(id, new ArrayList<>(0));
                return;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.x;
                JobParameters jobParameters = (JobParameters) this.y;
                int i = JobInfoSchedulerService.a;
                // false tells the job scheduler that the job needs no rescheduling.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            default:
                SoundDetailFragment soundDetailFragment = (SoundDetailFragment) this.x;
                File file = (File) this.y;
                Intrinsics.checkNotNullParameter(soundDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "$videoFile");
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "videoFile.path");
                // The file's path, not the File itself, is passed on.
                SoundDetailFragment.scheduleSoundUpdate(soundDetailFragment, path);
                return;
        }
    }
}
