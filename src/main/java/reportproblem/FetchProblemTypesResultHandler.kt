/*
 * Applies a fetched problem-type resource to the view model. The loading status is updated for
 * every status, but the list changes only on success.
 */
package reportproblem

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.report.model.ProblemType
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel

class FetchProblemTypesResultHandler(
    private val viewModel: ReportAProblemViewModel
) {
    suspend fun handle(resource: Resource<List<ProblemType>>) {
        viewModel.setLoadingStatus(resource.status)
        if (resource.status == Status.SUCCESS) {
            // A successful result with null data empties the list instead of keeping the old one.
            viewModel.problemTypesState.value = resource.data ?: listOf()
        }
    }
}
