/*
 * Maps each OTP state to the UI. Loading shows the shared loading dialog and success dismisses it.
 * An error dismisses it and then shows the message, and other statuses are ignored.
 */
package app.login.callbacks

import dialog.LoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.VerifyOtpFragment

/** Collects OTP state for [VerifyOtpFragment]: loading dialog, dismissal and error display. */
class VerifyOtpStateCollector(
    private val state: Flow<Resource<*>>,
    private val fragment: VerifyOtpFragment,
) {
    suspend fun collect() {
        state.collectLatest { resource ->
            when (resource.status) {
                // requireContext throws if the fragment is detached, so collection must stop
                // before that.
                Status.LOADING -> LoadingDialog.show(fragment.requireContext())
                Status.SUCCESS -> fragment.dismissLoadingDialog()
                Status.ERROR -> {
                    fragment.dismissLoadingDialog()
                    // A null message is shown as "".
                    fragment.showError(resource.message ?: "")
                }
                else -> Unit
            }
        }
    }
}
