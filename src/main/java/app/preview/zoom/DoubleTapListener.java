/*
 * Callback for a double tap on a view.
 */
package app.preview.zoom;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View view);
}
