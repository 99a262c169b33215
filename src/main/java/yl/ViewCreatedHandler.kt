/*
 * When the view is created, this sets up a document upload and reacts to its outcome. The upload
 * flow runs each emission through UploadStatusHandler and is turned into a state flow in the view
 * model's scope, starting from null. That state flow is collected in the view lifecycle's scope. A
 * success shows a toast and leaves the screen, and an error shows a toast.
 */
package yl

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.flow.resourceFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment
import app.util.ToastHelper

internal class ViewCreatedHandler(
    private val fragment: UserBadgeDetailFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val model = fragment.viewModel
        // The flow block runs UploadDocumentsAction, and each resource it emits passes through
        // UploadStatusHandler before any collector sees it.
        val uploadFlow = resourceFlow {
            UploadDocumentsAction(model).invoke()
        }.onEach {
            UploadStatusHandler(model).invoke(it)
        }.stateIn(
            model.viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null,
        )
        // The upload starts only when this collector subscribes. WhileSubscribed(5000) keeps the
        // upstream running for five seconds after the last collector leaves.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The initial null matches neither branch, so nothing is shown until the upload emits.
            uploadFlow.collectLatest { resource ->
                if (resource?.status == Status.SUCCESS) {
                    ToastHelper.showToast(fragment, R.string.user_badge_submit_success_label)
                    // After a successful submit, the screen closes by popping the back stack.
                    fragment.findNavController().popBackStack()
                } else {
                    resource?.run {
                        // An error shows the resource message, or a generic try-again string when
                        // the message is null; other statuses show nothing.
                        if (status == Status.ERROR) {
                            (message ?: fragment.context?.getString(R.string.common_problem_try_again))
                                ?.also {
                                    ToastHelper.showToast(fragment, it)
                                }
                        }
                    }
                }
            }
        }
    }

}
