/*
 * Runs the comments fragment's pending action, if one is set, when a login-success broadcast
 * arrives; other actions are ignored.
 */
package tiktok.video.app.ui.comment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LoginSuccessReceiver(
    private val fragment: CommentsFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "action_login_success") {
            fragment.pendingAction?.invoke()
        }
    }
}
