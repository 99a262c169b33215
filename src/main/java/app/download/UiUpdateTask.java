package app.download;

import android.os.SystemClock;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.databinding.ProgressBindingBase;
import extensions.ViewExtensionsKt;

import views.ViewClickBinder;

import java.lang.ref.WeakReference;

import tiktok.video.app.ui.sound.SoundDetailFragment;

// kind 0 shows a bottom navigation view; any other kind finishes a sound fragment's progress dialog.
public final class UiUpdateTask implements Runnable {

    public final Object target;
    public final int kind;

    public UiUpdateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                SoundDetailFragment fragment = (SoundDetailFragment) target;
                int i = SoundDetailFragment.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProgressBindingBase bindingBase;
                WeakReference<ProgressBindingBase> reference = fragment.dialogBindingRef;
                // The weak reference may already be cleared once the dialog is gone, and then
                // nothing is updated.
                if (reference != null && (bindingBase = reference.get()) != null) {
                    ViewClickBinder.unbind(bindingBase.titleView);
                    LinearProgressIndicator progressBar = bindingBase.progressBar;
                    // Not visible: only a pending show is cancelled. The bar stays up for at least
                    // its minimum time; for example with a minimum of 500 ms after 200 ms shown,
                    // hiding is delayed 300 ms.
                    progressBar.hide();
                    // Runs whether or not the progress bar was visible.
                    bindingBase.messageView.setText(fragment.getString(2131951862));
                }
                break;
            }
            case 0: {
                BottomNavigationView navigationView = (BottomNavigationView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationView, "$this_apply");
                ViewExtensionsKt.show(navigationView);
                break;
            }
        }
    }
}
