package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Hides the panel when the bound view is clicked.
 */
class HidePanelAction(private val fragment: PostVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.setPanelVisible(false);
    }
}
