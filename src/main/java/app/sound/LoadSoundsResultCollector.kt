/*
 * Forwards the status of every result to the view model. It replaces the sound list only on
 * SUCCESS, where null data becomes an empty list.
 */
package app.sound

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel
import tiktok.video.app.ui.sound.model.Sound

class LoadSoundsResultCollector(private val viewModel: NonPlayableSoundListViewModel) : suspend (Resource<List<Sound>>) -> Unit {

    override suspend fun invoke(result: Resource<List<Sound>>) {
        viewModel.setLoadingStatus(result.status)

        if (result.status == Status.SUCCESS) {
            viewModel.mutableSounds.value = result.data.orEmpty()
        }
    }
}
