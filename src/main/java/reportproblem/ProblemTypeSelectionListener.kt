/*
 * Records the spinner choice as the view model's selected problem type, found by position in the
 * adapter's problemTypes list.
 */
package reportproblem

import android.view.View
import android.widget.AdapterView
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class ProblemTypeSelectionListener(
    private val fragment: ReportAProblemFragment
) : AdapterView.OnItemSelectedListener {
    /**
     * Nothing changes here, so the previous selection stays.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // An out-of-range position gives null, and the submit click rejects null the same way as a
        // missing type.
        fragment.viewModel.selectedProblemType = fragment.typeAdapter.problemTypes.getOrNull(position)
    }
}
