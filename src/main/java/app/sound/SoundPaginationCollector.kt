package app.sound

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel
import tiktok.video.app.ui.sound.model.Sound

/**
 * Appends each successful page of sounds to the view model's list; loading and error results leave
 * the list untouched.
 */
class SoundPaginationCollector(private val viewModel: NonPlayableSoundListViewModel) {
    /**
     * Must be assigned before invoke is called, or the lateinit access throws.
     */
    lateinit var result: Resource<List<Sound>>

    operator fun invoke() {

        if (result.status == Status.SUCCESS) {
            // Combine the previous and new songs, removing any duplicates
            val oldSongs = viewModel.mutableSounds.value.toMutableList()
            val newSounds = result.data ?: emptyList()

            oldSongs.addAll(newSounds)

            // distinctBy keeps the first occurrence, so an id already loaded keeps its old entry
            // and position when a later page repeats it.
            val mutable =
                oldSongs.distinctBy { it.id }


            viewModel.mutableSounds.value = mutable

        }


    }

    /**
     * The form a flow's onEach takes: keeps the page result, then appends it as above.
     */
    operator fun invoke(result: Resource<List<Sound>>) {
        this.result = result
        invoke()
    }
}
