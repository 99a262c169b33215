/*
 * Routes taps on pinned video cards. The options action opens the user-video action bottom sheet
 * for that video, a tap on the video opens the video list at that index in pinned mode, and any
 * other action is ignored.
 */
package tiktok.video.app.ui.profile

import androidx.navigation.fragment.findNavController
import app.fragment.injection.UserVideoActionBottomSheetArgs
import tiktok.video.app.ui.profile.adapter.PinnedVideoAdapter
import tiktok.video.app.ui.video.model.Video

internal class PinnedVideoActionHandler(
    private val fragment: ProfileFragment,
) : (PinnedVideoAdapter.Action, Video, Int) -> Unit {
    override fun invoke(action: PinnedVideoAdapter.Action, video: Video, index: Int) {
        when (action) {
            PinnedVideoAdapter.Action.MORE_OPTION -> {
                fragment.findNavController().navigate(2131363208, UserVideoActionBottomSheetArgs(video).toBundle(), null, null)
            }

            PinnedVideoAdapter.Action.VIDEO -> {
                fragment.openVideoList(index, ProfileVideoType.PINNED)
            }

            else -> {
            }
        }
    }
}
