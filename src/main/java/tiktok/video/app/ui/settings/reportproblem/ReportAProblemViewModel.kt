/*
 * Holds the report screen's state in mutable flows that the fragment and helper objects write
 * directly. The problem types, image URIs and submit result are exposed as StateFlows built with
 * stateIn in viewModelScope. The selected type, description and contact fields are plain
 * properties, and ReportRepo is injected together with the application.
 */
package tiktok.video.app.ui.settings.reportproblem

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.report.repo.ReportRepo
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.report.model.ProblemType

@HiltViewModel
class ReportAProblemViewModel @Inject constructor(
    val reportRepo: ReportRepo,
    application: Application,
) : BaseStatusViewModel(application) {

    val problemTypesState: MutableStateFlow<List<ProblemType>> = MutableStateFlow(emptyList())
    val imageUriState: MutableStateFlow<List<Uri>> = MutableStateFlow(emptyList())
    val submitResultState: MutableStateFlow<Resource<Boolean>> = MutableStateFlow(Resource.loading())
    var selectedTypeState: Job? = null
    var selectedProblemType: ProblemType? = null

    @JvmField var description: String? = null
    @JvmField var contactInfo: String? = null

    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for five seconds after the last
     * collector leaves, so a quick view recreation reuses it; the empty list is the value until
     * the first one arrives.
     */
    val problemTypes: StateFlow<List<ProblemType>> = problemTypesState
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), emptyList())

    val imageUris: StateFlow<List<Uri>> = imageUriState
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), emptyList())

    val submitResult = submitResultState
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = Resource.loading())
}
