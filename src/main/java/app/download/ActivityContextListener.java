/*
 * Injects a MainActivity's dependencies through the activity's generated component the first time
 * its context becomes available.
 */
package app.download;

import android.content.Context;

import tiktok.video.app.ui.MainActivity;

public class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting, so a repeated callback does nothing. The cast on the
        // next line fails for any subclass other than MainActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }

}
