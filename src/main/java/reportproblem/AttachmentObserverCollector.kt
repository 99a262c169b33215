/*
 * Streams the attachment list into the fragment's image adapter and keeps only the Uri entries.
 * Call invoke inside a coroutine, because it suspends for as long as the flow is collected.
 */
package reportproblem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class AttachmentObserverCollector(
    private val flow: Flow<List<Any>>,
    private val fragment: ReportAProblemFragment
) : FlowCollector<List<Any>> {
    // Collects the attachments, handling only the latest list.
    suspend operator fun invoke() {
        flow.collectLatest { emit(it) }
    }

    override suspend fun emit(value: List<Any>) {
        fragment.imageAdapter.submitList(value.filterIsInstance<android.net.Uri>())
    }
}
