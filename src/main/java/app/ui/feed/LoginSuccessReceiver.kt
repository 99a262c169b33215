/*
 * Broadcast receiver that runs the owning fragment's pending action when a login-success broadcast
 * arrives, if an action is stored.
 */
package app.ui.feed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LoginSuccessReceiver(
    val fragment: LoginFragment2
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_login_success") {
            val action = fragment.pendingAction
            action?.invoke()
        }
    }
}
