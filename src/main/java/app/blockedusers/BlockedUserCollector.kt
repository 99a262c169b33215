/*
 * Pushes each list from the flow into the fragment's adapter, keeping only User elements;
 * collectLatest drops handling of an older list once a newer one arrives.
 */
package app.blockedusers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment

class BlockedUserCollector(
    private val flow: Flow<List<*>>,
    private val fragment: ListBlockedUserFragment
) {
    suspend fun collectUsers() {
        flow.collectLatest {
            fragment.adapter.submitList(it.filterIsInstance<User>(), null)
        }
    }
}
