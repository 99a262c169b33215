/*
 * Holds report state for the report screens: fetchReportReasons loads reasons for a type, mirrors
 * each load step into the inherited loading status and publishes the list through reasons. The
 * selection fields and submitResults carry the chosen reason and the submit outcomes.
 */
package tiktok.video.app.ui.report

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import app.report.repo.ReportRepo
import app.flow.resourceFlow
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.report.model.ReportReason
import tiktok.video.app.ui.report.model.ReportType
import app.user.data.UserApi

class ReportViewModel(
    val reportRepo: ReportRepo,
    val userRepo: UserApi,
    application: Application,
) : BaseStatusViewModel(application) {

    var selectedType: ReportType? = null
    var selectedReason: ReportReason? = null

    private val mutableReasons = MutableStateFlow<List<ReportReason>>(emptyList())
    /**
     * Kept active while collected and for 5 seconds after the last collector leaves, which covers
     * a view being recreated; the replay never expires, so the last list is kept, and the list
     * starts empty.
     */
    val reasons = mutableReasons.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5_000,
            replayExpirationMillis = Long.MAX_VALUE),
        initialValue = emptyList()
    )

    /**
     * NO_POSITION (-1) means no reason row is selected.
     */
    var selectedIndex: Int = RecyclerView.NO_POSITION
    var reportType: ReportType = ReportType.COMMENT

    fun fetchReportReasons(type: ReportType) {
        this.selectedType = type
        val flow = resourceFlow {
            reportRepo.getReportReasons(type.key)
        }.onEach {
            setLoadingStatus(it.status)
            if (it.status == Status.SUCCESS) {
                // Only a successful result replaces the list; loading and error steps change the
                // status alone, and success with null data becomes an empty list.
                mutableReasons.value = it.data?.items ?: listOf()
            }
        }

        // Tied to the view model scope, so the fetch outlives view changes; each call launches a
        // separate collection.
        flow.launchIn(viewModelScope)
    }

    internal val mutableSubmitResults = MutableSharedFlow<Resource<Boolean>>()
    val submitResults = mutableSubmitResults.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(
            stopTimeoutMillis = 5_000,
            replayExpirationMillis = Long.MAX_VALUE)
    )

}
