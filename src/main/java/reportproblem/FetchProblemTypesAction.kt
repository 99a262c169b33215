/*
 * Fetches the problem types from the view model's report repository and turns a null result into
 * an empty list, so callers never receive null.
 */
package reportproblem

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.report.model.ProblemType
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel

class FetchProblemTypesAction(
    private val viewModel: ReportAProblemViewModel
) {
    suspend operator fun invoke(): List<ProblemType> {
        return viewModel.reportRepo.getProblemTypeList().orEmpty()
    }
}
