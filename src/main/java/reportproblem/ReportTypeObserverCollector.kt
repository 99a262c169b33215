/*
 * Feeds each problem-type list the flow emits into the fragment's type adapter. Through
 * collectLatest, a newer list cancels the handling of an older one.
 */
package reportproblem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.report.model.ProblemType
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class ReportTypeObserverCollector(
    private val flow: Flow<List<ProblemType>>,
    private val fragment: ReportAProblemFragment
) : FlowCollector<List<ProblemType>> {
    // Collects the problem types, handling only the latest list.
    suspend operator fun invoke() {
        flow.collectLatest { emit(it) }
    }

    override suspend fun emit(value: List<ProblemType>) {
        val adapter = fragment.typeAdapter
        // The adapter's problemTypes list is refilled together with its displayed items, so a
        // spinner position points to the same type in both. ProblemTypeSelectionListener depends
        // on this.
        adapter.problemTypes.clear()
        adapter.problemTypes.addAll(value)
        adapter.clear()
        adapter.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
