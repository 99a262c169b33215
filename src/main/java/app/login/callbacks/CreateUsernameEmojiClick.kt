package app.login.callbacks

import android.view.View
import tiktok.video.app.ui.login.CreateUsernameFragment

/** Click handler wired up by [CreateUsernameFragment]. */
class CreateUsernameEmojiClick(
    private val fragment: CreateUsernameFragment,
) : (View) -> Unit {
    /**
     * Runs whatever action the call makes on the fragment. This class adds nothing else.
     */
    override fun invoke(view: View) {
        androidx.emoji2.text.c_2.e(fragment).s()
    }
}
