/*
 * Bridges a state collector to the existing settings collector. Each emitted state is wrapped in a
 * one-item flow and collected before emit returns, so states reach the switches in order.
 */
package screens

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import pl.NotificationSettingsCollector
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.NotificationSettingsData
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment

/** Hands each settings state to the switches through [NotificationSettingsCollector]. */
class NotificationSettingsBinder(
    private val fragment: NotificationSettingsFragment
) : FlowCollector<Resource<NotificationSettingsData?>> {
    override suspend fun emit(value: Resource<NotificationSettingsData?>) {
        NotificationSettingsCollector(flowOf(value), fragment).collect()
    }
}
