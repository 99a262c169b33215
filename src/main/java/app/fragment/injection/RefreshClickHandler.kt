/*
 * A tap only calls navigateUp from the container fragment, returning to the previous destination;
 * nothing is reloaded here.
 */
package app.fragment.injection

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.video.UserVideoListContainerFragment

class RefreshClickHandler(private val fragment: UserVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
