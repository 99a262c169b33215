package app.login.callbacks

import android.view.View

/** Suggestion click: passes the chosen username to the adapter's callback. */
class UsernameSuggestionClick(
    private val adapter: UsernameSuggestionAdapter,
    private val username: String,
) : (View) -> Unit {
    override fun invoke(view: View) = adapter.onUsernameClick(username)
}
