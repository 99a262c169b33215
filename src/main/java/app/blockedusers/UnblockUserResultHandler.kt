/*
 * Reports an unblock result to the view model: non-error statuses pass through unchanged, while an
 * error is passed on as SUCCESS and a failure toast is shown using the view model's context.
 */
package app.blockedusers

import app.util.showToast
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel

class UnblockUserResultHandler(private val viewModel: ListBlockedUserViewModel) {
    suspend operator fun invoke(result: Resource<Unit>) {
        if (result.status != Status.ERROR) {
            viewModel.setLoadingStatus(result.status)
        } else {
            viewModel.setLoadingStatus(Status.SUCCESS)
            showToast(viewModel.context, R.string.user_unblocked_failed)
        }
    }
}
