/*
 * Click handler that calls the owner's openUserProfile with a null owner and the fragment's own
 * referrer.
 */
package app.fragment.injection

import android.view.View

class VideoReloadClickListener(private val owner: VideoItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.openUserProfile(owner = null, referrer = owner.referrer)
    }
}
