/*
 * A click handler that ignores the clicked view and moves the list fragment's navigation
 * controller up one destination.
 */
package app.hashtag.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.hashtag.HashtagListFragment

class RetryClickHandler (
        private val fragment: HashtagListFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.findNavController().navigateUp()
    }
}
