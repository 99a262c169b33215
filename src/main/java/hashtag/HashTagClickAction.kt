/*
 * Click handler that passes its hashtag to the adapter's onTagClick, doing nothing while none is
 * set.
 */
package hashtag

import android.view.View
import tiktok.video.app.ui.hashtag.model.HashTag

class HashTagClickAction(val adapter: HashTagAdapter,val hashTag: HashTag):Function1<View,Unit> {
    override fun invoke(p1: View) {
        adapter.onTagClick?.invoke(hashTag)
    }
}
