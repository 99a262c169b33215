/*
 * Holds the sound list and the load jobs, which the fragment starts and cancels through the public
 * job fields.
 */
package tiktok.video.app.ui.sound

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import sound.repository.SoundRepository
import tiktok.video.app.ui.sound.model.Sound

class NonPlayableSoundListViewModel(
    val soundRepository: SoundRepository, application: Application
) : BaseStatusViewModel(application) {

    val mutableSounds = MutableStateFlow<List<Sound>>(emptyList())
    /**
     * Read-only view of mutableSounds that stays shared for 5000 ms after its last collector
     * leaves and starts as an empty list.
     */
    val sounds = mutableSounds.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    var sourceType: String? = null

    var job: Job? = null

    var paginateJob: Job? = null

}
