package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class HideRefreshingAction(private val fragment: PostVideoFragment) :
  Function1<View, Unit> {
  /**
   * Click handler: ignores the clicked view and only opens or closes the permissions
   * section.
   */
  override fun invoke(view: View) {
    fragment.toggleOptionTwo(false)
  }
}
