/*
 * Sets the loading status from a submit Resource, then emits that Resource to the view model's
 * results.
 */
package app.report.ui

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.report.ReportViewModel

suspend fun ReportViewModel.handleSubmitResult(submitResult: Resource<Boolean>) {
    setLoadingStatus(submitResult.status)
    mutableSubmitResults.emit(submitResult)
}
