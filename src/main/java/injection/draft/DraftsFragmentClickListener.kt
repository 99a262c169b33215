/*
 * Click handler in function form that ignores the clicked view and pops the fragment's navigation
 * back stack.
 */
package injection.draft

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.draft.DraftVideosFragment

class DraftsFragmentClickListener(private val fragment: DraftVideosFragment) :
    (View) -> Unit {

        override fun invoke(it: View) {
            fragment.findNavController().popBackStack()
        }
}
