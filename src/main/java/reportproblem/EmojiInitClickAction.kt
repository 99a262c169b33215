/*
 * Handles a click by navigating up one destination in the fragment's navigation graph, which
 * leaves the current screen.
 */
package reportproblem

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class EmojiInitClickAction(
    private val fragment: ReportAProblemFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
