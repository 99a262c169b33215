/*
 * Click handler that closes the languages screen by popping one destination off the fragment's
 * navigation back stack.
 */
package app.feed.di

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.feed.FeedLanguagesFragment

class CloseLanguagesClick(
    private val fragment: FeedLanguagesFragment
)  : (View)->Unit {
    override fun invoke(it: View) {
        fragment.findNavController().navigateUp()
    }

}
