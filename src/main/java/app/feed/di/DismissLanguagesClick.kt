/*
 * Click handler that leaves the languages screen by navigating up once, whatever view was clicked.
 */
package app.feed.di

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.feed.FeedLanguagesFragment

class DismissLanguagesClick(
    private val fragment: FeedLanguagesFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        fragment.findNavController().navigateUp()
    }

}
