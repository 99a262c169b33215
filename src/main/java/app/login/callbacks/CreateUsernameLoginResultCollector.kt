/*
 * Watches login results and reacts only to errors. On an error it closes any shared loading
 * dialog, marks the username field and shows a toast. collectLatest drops handling of an older
 * value when a newer one arrives, and collect suspends until the flow ends.
 */
package app.login.callbacks

import dialog.LoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.logging.AppLogger
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.CreateUsernameFragment
import util.FontLoader

/** Collects login results for [CreateUsernameFragment] and shows failures on the username field. */
class CreateUsernameLoginResultCollector(
    private val state: Flow<Resource<*>>,
    private val fragment: CreateUsernameFragment,
) {
    suspend fun collect() {
        state.collectLatest { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    try {
                        // A failure here is logged and does not stop the error display below.
                        LoadingDialog.dialog?.dismiss()
                    } catch (e: Exception) {
                        AppLogger.broadcast.error(e)
                    }
                    // After trimming, a message starting with "HTTP 400" in any case counts as a
                    // taken username: " http 400 Bad" matches, and a null message does not.
                    val badRequest = resource.message?.trim()?.startsWith("HTTP 400", true) == true
                    if (badRequest) {
                        fragment.binding!!.nameInput.error = "Username already in use!"
                    } else {
                        fragment.binding!!.nameInput.error = "Error! Please try again"
                    }
                    fragment.context?.let { FontLoader.showToast(it, R.string.error_api_exception) }
                }
                else -> Unit
            }
        }
    }
}
