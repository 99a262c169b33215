/*
 * Reacts to the send state of a report. The form layout is visible only while the state is
 * LOADING, and a SUCCESS closes the screen through the activity's back handling.
 */
package reportproblem

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class SendReportObserverCollector(
    private val flow: Flow<Resource<*>>,
    private val fragment: ReportAProblemFragment
) : FlowCollector<Resource<*>> {
    // Collects the send state, handling only the latest value.
    suspend operator fun invoke() {
        flow.collectLatest { emit(it) }
    }

    override suspend fun emit(value: Resource<*>) {
        // Every other status, errors included, hides the layout, so after a failed send the user
        // stays on the screen with the layout hidden.
        fragment.binding?.formLayout?.visibility =
            if (value.status == Status.LOADING) View.VISIBLE else View.GONE

        if (value.status == Status.SUCCESS) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
