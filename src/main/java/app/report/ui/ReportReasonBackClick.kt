/*
 * Click listener that moves the reason fragment one step up its navigation graph, back to the
 * previous screen.
 */
package app.report.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.report.ReportReasonFragment

class ReportReasonBackClick(private val fragment: ReportReasonFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
