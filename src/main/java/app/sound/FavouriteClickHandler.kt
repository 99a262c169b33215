/*
 * Click handler that runs the favourite toggle through runWhenLoggedIn, passing whether the view
 * model has a user.
 */
package app.sound

import android.view.View
import tiktok.video.app.ui.sound.SoundDetailFragment

internal class FavouriteClickHandler(private val fragment: SoundDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.runWhenLoggedIn(fragment.viewModel.hasUser(), FavouriteUpdateAction(fragment))
    }
}
