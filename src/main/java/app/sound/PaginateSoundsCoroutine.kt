/*
 * Fetches the page at the stored next-page URL and advances sourceType to the following page's
 * URL.
 */
package app.sound

import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel
import tiktok.video.app.ui.sound.model.Sound

class PaginateSoundsCoroutine(private val viewModel: NonPlayableSoundListViewModel) {

    suspend operator fun invoke(): List<Sound> = viewModel.soundRepository.run {
        // The !! throws if sourceType is null, so callers must check it first, as
        // PaginationScrollListener does.
        paginateSounds(url = viewModel.sourceType!!).run {
            viewModel.sourceType = nextPageUrl
            items
        }
    }
}
