/*
 * Callback for a follow request: on success it flips the user's following flag and redraws that
 * row of the related-users list.
 */
package app.fragment.injection

import tiktok.video.app.ui.profile.model.User

class FollowResultHandler(
    private val user: User, private val fragment: VideoListFragment, private val position: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A failed request leaves both the flag and the row unchanged.
        if (success) {
            user.following = !user.following
            fragment.relatedAdapter.notifyItemChanged(position)
        }
    }
}
