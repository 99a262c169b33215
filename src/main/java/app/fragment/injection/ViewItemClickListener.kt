/*
 * Toggles the like on the owner's video: checkLoggedIn gets the current login flag and calls back
 * with a Boolean, and only a true result leads to a like or unlike.
 */
package app.fragment.injection

import android.view.View

class ViewItemClickListener(private val owner: VideoItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.checkLoggedIn(isLoggedIn = owner.viewModel.isLoggedIn(), callback = {
            if (it) {
                // The action follows the video's current isLiked flag: a liked video is unliked,
                // any other is liked.
                if (owner.video.isLiked)
                    owner.viewModel.unlikeVideo(owner.video)
                else owner.viewModel.likeVideo(owner.video)
            }
        })
    }
}
