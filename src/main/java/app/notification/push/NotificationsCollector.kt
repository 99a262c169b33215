/*
 * Feeds each list the flow emits to the fragment's adapter, reapplying the saved scroll position
 * through ScrollStateRestorer after each commit.
 */
package app.notification.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.notification.NotificationFragment

class NotificationsCollector constructor(
    private val flow: Flow<List<Any?>>,
    private val fragment: NotificationFragment
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collectLatest { videos ->
            fragment.adapter.submitList(videos, ScrollStateRestorer(fragment))
        }
    }
}
