package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class HideLoadingAction(private val fragment: PostVideoFragment) : Function1<View, Unit> {
  /**
   * Click handler: ignores the clicked view and only opens or closes the language section.
   */
  override fun invoke(view: View) {
    fragment.toggleOptionThree(false)
  }
}
