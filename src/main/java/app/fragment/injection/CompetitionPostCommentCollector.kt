/*
 * Reflects each Resource from the flow on the competition fragment: progress shows only during
 * LOADING, the icon otherwise, SUCCESS clears the input and ERROR shows a generic error toast.
 */
package app.fragment.injection

import androidx.core.view.isVisible
import app.util.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment

class CompetitionPostCommentCollector(
    private val flow: Flow<Resource<*>>,
    private val fragment: CompetitionVideoListContainerFragment
) {
    suspend fun collect() {
        // View updates are skipped whenever binding is null; the ERROR toast still runs.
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
