/*
 * Fragment base that defers an action until the user logs in. If the user is not logged in,
 * runWhenLoggedIn stores the action and opens the login destination. A receiver registered from
 * onCreate to onDestroy runs the stored action when a login-success broadcast arrives.
 */
package app.ui.feed

import androidx.navigation.fragment.findNavController
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tiktok.video.app.R

open class LoginFragment2 : Fragment() {

    val loginReceiver by lazy { LoginSuccessReceiver(this) }

    var pendingAction: (() -> Unit)? = null

    fun runWhenLoggedIn(loggedIn: Boolean, action: () -> Unit) {
        if (loggedIn) {
            action()
        } else {
            pendingAction = action
            findNavController().navigate(
                R.id.loginFragment2,
                null,
                null,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(
            requireContext(),
            loginReceiver,
            IntentFilter("action_login_success"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Unregisters before calling super, pairing with the registration in onCreate.
     */
    override fun onDestroy() {
        requireContext().unregisterReceiver(loginReceiver)
        super.onDestroy()
    }
}
