/*
 * Reflects a comment-posting resource flow in the fragment's UI: a progress spinner while loading
 * and the send icon otherwise. The input is cleared on success, and a toast is shown on error.
 */
package app.fragment.injection

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.SoundVideoListContainerFragment
import util.toast

class SoundCommentObserver(
    private val flow: Flow<Resource<*>>,
    private val fragment: SoundVideoListContainerFragment
) {
    suspend fun observe() {
        flow.collectLatest { resource ->
            val status = resource.status

            // Progress and icon visibilities are complementary, so exactly one is shown; the safe
            // calls skip every update once binding is null.
            fragment.binding?.progress?.visibility =
                if (status == Status.LOADING) View.VISIBLE else View.GONE

            fragment.binding?.icon?.visibility =
                if (status != Status.LOADING) View.VISIBLE else View.GONE

            when (status) {
                Status.SUCCESS -> fragment.binding?.etComment?.setText(null)
                Status.ERROR -> fragment.toast(2131952228)
                else -> Unit
            }
        }
    }
}
