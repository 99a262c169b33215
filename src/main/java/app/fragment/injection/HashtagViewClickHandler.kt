/*
 * Click callback typed (View) -> Unit; whatever view is clicked, the hashtag fragment's
 * NavController navigates up.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.HashtagVideoListContainerFragment

class HashtagViewClickHandler(private val fragment: HashtagVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
