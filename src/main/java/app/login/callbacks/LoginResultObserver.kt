/*
 * Collects login results and reacts on the fragment. Success closes the shared loading dialog,
 * sends a login-success broadcast and dismisses the fragment; error closes the dialog and shows a
 * generic toast. collectLatest cancels handling of an older result when a newer one arrives, and
 * other statuses are ignored.
 */
package app.login.callbacks

import android.content.Intent
import util.FontLoader
import dialog.LoadingDialog as ProgressDialogHelper
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.LoginFragment

/** Observer for login result: SUCCESS closes the progress dialog and fires a login broadcast, ERROR closes it and shows a toast. */
internal suspend fun LoginResultObserver(loginFlow: Flow<Resource<*>>, fragment: LoginFragment) {
    loginFlow.collectLatest { result ->
        when (result.status) {
            Status.SUCCESS -> {
                try {
                    // If dismiss throws, the exception is only logged, so the broadcast and the
                    // fragment dismissal still run.
                    ProgressDialogHelper.dialog?.dismiss()
                } catch (e: Exception) {
                    AppLogger.broadcast.error(e)
                }
                fragment.context?.sendBroadcast(Intent("action_login_success"))
                // Dismissing a dialog fragment after its state is saved throws, so the dismiss is
                // skipped in that case and when the fragment is not added.
                if (!fragment.isStateSaved && fragment.isAdded) {
                    fragment.dismiss()
                }
            }
            Status.ERROR -> {
                try {
                    ProgressDialogHelper.dialog?.dismiss()
                } catch (e: Exception) {
                    AppLogger.broadcast.error(e)
                }
                val context = fragment.context
                if (context != null) FontLoader.toast(context, R.string.toast_exception_msg)
            }
            else -> {}
        }
    }
}
