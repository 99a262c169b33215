/*
 * Suspends while the results flow runs, passing each submit Resource to handleSubmitStatus so its
 * outcome is shown.
 */
package app.report.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.report.SubmitReportProblem

suspend fun SubmitReportProblem.observeSubmitReport(submitResults: Flow<Resource<Boolean>>) {
    submitResults.collectLatest {
        handleSubmitStatus(it)
    }
}
