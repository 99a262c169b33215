/*
 * Runnable that applies a deferred visibility change to a target held as a plain Object.
 */
package media;

import android.view.View;

import extensions.ViewExtensionsKt;

/**
 * Posted to a view's queue when a visibility change could not happen right away; kind 3 hides the
 * view.
 */
public final class MediaUiTask implements Runnable {

    public final Object target;
    public final int kind;

    public MediaUiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. The cast to View happens only here, so target must be a
        // View for kind 3.
        if (kind == 3) {
            ViewExtensionsKt.hide((View) target);
        }
    }
}
