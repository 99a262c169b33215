/*
 * Fetches the first page of sounds for a query and returns its items. It stores the next page URL
 * in sourceType, which is what pagination later reads.
 */
package app.sound

import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel
import tiktok.video.app.ui.sound.model.Sound

class LoadSoundsCoroutine(
    private val viewModel: NonPlayableSoundListViewModel,
    private val query: String
) : suspend () -> List<Sound> {

    override suspend fun invoke(): List<Sound> = viewModel.soundRepository.run {
        getSoundsByType(query).run {
            viewModel.sourceType = nextPageUrl
            items
        }
    }
}
