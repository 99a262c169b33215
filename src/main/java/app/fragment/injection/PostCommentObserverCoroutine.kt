/*
 * Collects a stream of comment-post results and reflects each one in the fragment's views: a
 * progress indicator while loading, cleared input on success, and an error toast on failure.
 */
package app.fragment.injection

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.UserVideoListContainerFragment
import app.util.ToastHelper

suspend fun postCommentObserverCoroutine(viewModel: Flow<Resource<*>>, fragment: UserVideoListContainerFragment) {
    // collectLatest cancels handling of an older result when a newer one arrives.
    viewModel.collectLatest { response ->
        fragment.binding?.progress?.visibility = if (response.status == Status.LOADING) View.VISIBLE else View.GONE
        fragment.binding?.icon?.visibility = if (response.status != Status.LOADING) View.VISIBLE else View.GONE

        when (response.status) {
            Status.SUCCESS -> fragment.binding?.input?.setText(null)
            Status.ERROR -> ToastHelper.showErrorToast(fragment, R.string.oops_msg)
            else -> {}
        }
    }
}
