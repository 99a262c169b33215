/*
 * Click listener on a video item that opens the profile of the video's author.
 */
package app.fragment.injection

import android.view.View

class UserClickHandler(private val fragment: VideoItemFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.openUserProfile(fragment.video.user, null)
    }
}
