/*
 * Applies each Resource from the flow to the hashtag fragment: LOADING swaps the icon for the
 * progress view, SUCCESS empties the input field and ERROR toasts a generic error message.
 */
package app.fragment.injection

import androidx.core.view.isVisible
import app.util.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.HashtagVideoListContainerFragment

class HashtagPostCommentCollector(
    private val flow: Flow<Resource<*>>,
    private val fragment: HashtagVideoListContainerFragment
) {
    suspend fun collect() {
        // collectLatest drops work for a stale emission when a newer one arrives; with a null
        // binding only the ERROR toast has any effect.
        flow.collectLatest {
            fragment.binding?.progress?.isVisible = it.status == Status.LOADING
            fragment.binding?.icon?.isVisible = it.status != Status.LOADING
            when (it.status) {
                Status.SUCCESS -> fragment.binding?.input?.setText(null)
                Status.ERROR -> fragment.showToast(R.string.error_generic)
                else -> {}
            }
        }
    }
}
