/*
 * Serves as the back icon's click action. The boolean that navigateUp returns is ignored, so
 * nothing else happens when there is no earlier destination.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment

/** The back icon of the deep-link video list: goes back one step in the navigation stack. */
class DeeplinkNavigateUpLambda(private val fragment: DeeplinkVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
