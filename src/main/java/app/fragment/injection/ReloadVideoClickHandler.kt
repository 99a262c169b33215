/*
 * On a tap, asks the video item fragment to reload its videos.
 */
package app.fragment.injection

import android.view.View

class ReloadVideoClickHandler(private val fragment: VideoItemFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.reloadVideos()
    }
}
