/*
 * Suspends while the flow runs, pushing each emitted list of reasons to the fragment's adapter
 * through updateReasons.
 */
package app.report.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.report.ReportReasonFragment
import tiktok.video.app.ui.report.model.ReportReason

suspend fun ReportReasonFragment.collectReasons(reasons: Flow<List<ReportReason>>) {
    reasons.collectLatest {
        updateReasons(it)
    }
}
