/*
 * Collects a stream of logout resources and builds a new LogoutStateHandler for each emitted value
 * to apply it to the sheet; invoke suspends until the flow completes or its coroutine is
 * cancelled.
 */
package profile.settings.actions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet

internal class CollectLogoutStateSuspend(
    private val stateFlow: Flow<Resource<Unit>>,
    private val sheet: ProfileSettingsBottomSheet
) {
    suspend fun invoke() {
        stateFlow.collectLatest { resource ->
            LogoutStateHandler(resource, sheet).invoke()
        }
    }
}
