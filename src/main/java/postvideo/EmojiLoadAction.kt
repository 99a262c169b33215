/*
 * Click handler that ignores the clicked view and navigates the fragment one step up its
 * navigation graph.
 */
package postvideo

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.video.post.PostVideoFragment

internal class EmojiLoadAction(private val fragment: PostVideoFragment) : Function1<View, Unit> {
  override fun invoke(view: View) {
    fragment.findNavController().navigateUp()
  }
}
