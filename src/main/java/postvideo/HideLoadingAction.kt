package postvideo

import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class HideLoadingAction(private val fragment: PostVideoFragment) : Function1<View, Unit> {
  /**
   * Click handler: ignores the clicked view and only turns the fragment's loading indicator off.
   */
  override fun invoke(view: View) {
    fragment.setLoading(false)
  }
}
