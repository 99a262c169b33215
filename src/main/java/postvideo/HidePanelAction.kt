package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

/**
 * Opens or closes the visibility section when the bound view is clicked.
 */
class HidePanelAction(private val fragment: PostVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.toggleOptionFour(false);
    }
}
