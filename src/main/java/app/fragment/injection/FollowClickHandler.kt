/*
 * Click listener that uses the fragment's nav controller to navigate from the video pager to the
 * following screen.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R

class FollowClickHandler(private val fragment: VideoListFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.findNavController().navigate(R.id.action_videoVpFragment_to_followingFragment, null, null, null)
    }
}
