/*
 * Callbacks for when a view's zoom starts and when it is reset.
 */
package app.preview.zoom;

import android.view.View;

public interface ZoomListener {
    void onZoomStart(View view);
    void onZoomReset(View view);
}
