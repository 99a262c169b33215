/*
 * One callback can serve many views. Each view gets its own listener with a distinct sourceId, and
 * the callback receives that id together with the clicked view.
 */
package callback;

import android.view.View;

/**
 * The click listener a binding hands to its views: it tells the binding which of its callbacks,
 * by source id, the click came from.
 */
public final class ClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }

    final ClickCallback callback;
    final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(sourceId, view);
    }
}
