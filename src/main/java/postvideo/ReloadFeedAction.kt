/*
 * Click handler that ignores the clicked view and opens the fragment's hashtag search.
 */
package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class ReloadFeedAction(private val fragment: PostVideoFragment) : Function1<View, Unit> {
  override fun invoke(view: View) {
    fragment.showHashTagSearch()
  }
}
