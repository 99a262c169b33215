package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class HideRefreshingAction(private val fragment: PostVideoFragment) :
  Function1<View, Unit> {
  /**
   * Click handler: ignores the clicked view and only turns the fragment's refreshing indicator
   * off.
   */
  override fun invoke(view: View) {
    fragment.setRefreshing(false)
  }
}
