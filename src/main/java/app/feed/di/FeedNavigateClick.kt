/*
 * Click handler that navigates the feed fragment's NavController to a fixed destination id,
 * passing no arguments, options or extras.
 */
package app.feed.di

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.feed.FeedFragment

class FeedNavigateClick(
    private val fragment: FeedFragment
) : (View) -> Unit {
    override fun invoke(view: View) =
        fragment.findNavController().navigate(2131362381, null, null, null)
}
