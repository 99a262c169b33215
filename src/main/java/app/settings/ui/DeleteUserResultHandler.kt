/*
 * Forwards each deletion Resource into the view model's eventChannel with emit, suspending until
 * emit returns.
 */
package app.settings.ui

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.settings.SettingsViewModel

internal class DeleteUserResultHandler(val viewModel: SettingsViewModel) :
    suspend (Resource<Boolean>) -> Unit {

    override suspend fun invoke(result: Resource<Boolean>) {
        viewModel.eventChannel.emit(result)
    }
}
