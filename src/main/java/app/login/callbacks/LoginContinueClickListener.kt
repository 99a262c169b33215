package app.login.callbacks

import android.view.View
import tiktok.video.app.ui.login.LoginFragment

/** Click listener in the login bottom sheet. */
internal class LoginContinueClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // This is the same S1() call LoginResultObserver makes after login success.
        fragment.dismiss()
    }
}
