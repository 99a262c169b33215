/*
 * Collects a flow of delete results and hands each one to a new DeleteVideoResultHandler bound to
 * the bottom sheet. That handler ignores loading and any other status.
 */
package app.fragment.injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.video.UserVideoActionBottomSheet

class DeleteVideoCollector(
    private val flow: Flow<Resource<*>>,
    private val sheet: UserVideoActionBottomSheet
) {
    suspend fun collect() {
        flow.collectLatest { result ->
            DeleteVideoResultHandler(sheet).handle(result)
        }
    }
}
