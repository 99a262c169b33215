/*
 * On a tap, passes the view model's login state and a FollowUserClickHandler to the fragment's
 * observeLoggedIn.
 */
package app.fragment.injection

import android.view.View

class FollowObserverClickHandler(private val fragment: VideoItemFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val loggedInViewModel = fragment.viewModel
        val isLoggedIn = loggedInViewModel.isLoggedIn()
        fragment.observeLoggedIn(isLoggedIn, FollowUserClickHandler(fragment))
    }
}
