/*
 * Routes actions from the related-users list to either a follow request or profile navigation.
 */
package app.fragment.injection

import androidx.navigation.fragment.findNavController
import app.profile.ProfileFragmentArgs
import ol.UserAction
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User

class VideoListActionHandler(
    private val fragment: VideoListFragment,
) : Function3<UserAction, User, Int, Unit> {
    override fun invoke(action: UserAction, user: User, position: Int) {
        // ProfileClick sends a follow request, and the row position is passed on so only that row
        // is redrawn on success.
        if (action == UserAction.ProfileClick) {
            fragment.viewModel.followUser(
                user.id,
                onResult = FollowResultHandler(user, fragment, position)
            )
        } else if (action == UserAction.RetryClick) {
            fragment.findNavController().navigate(
                R.id.profileFragment,
                ProfileFragmentArgs(user = user, requestOrigin = "Following Video Screen").toBundle(),
                ToastHelper.defaultNavOptions(),
                null
            )
        }
    }
}
