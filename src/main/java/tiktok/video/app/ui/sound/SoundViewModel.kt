package tiktok.video.app.ui.sound

import app.analytics.AnalyticsEventSender
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.feed.TabbedVideoViewModel
import app.flow.resourceFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import sound.repository.SoundRepository
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.sound.model.Sound
import tiktok.video.app.ui.sound.model.SoundPlayState
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab
import app.user.data.UserApi
import app.mapper.VideoService
import java.util.LinkedList
import java.util.function.Supplier
import tiktok.video.app.ui.profile.model.User

class SoundViewModel(
        internal val soundRepo: SoundRepository,
        private val userRepo: UserApi,
        internal val savedStateHandle: SavedStateHandle,
        internal val analyticsRepo: AnalyticsEventSender,
        videoRepo: VideoService,
    application: Application
) :
        TabbedVideoViewModel(videoRepo, application) {

    /**
     * -1 means no sound is selected; fetchSoundDetails does nothing while it holds this value.
     */
    // The property's own setter is renamed on the JVM, where setSelectedSoundId below is a function.
    @set:JvmName("assignSelectedSoundId")
    var selectedSoundId = -1

    private val pendingActions = LinkedList<Runnable>()

    internal val soundState = MutableStateFlow<Sound?>(null)
    /**
     * Each new sound pushes its id, or -1 for null, into setSelectedSoundId, which can run queued
     * page loads. This only happens while soundFlow has a collector.
     */
    val soundFlow = soundState.onEach {

        setSelectedSoundId(it?.id ?: -1)
    }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
    )

    var playState = SoundPlayState.PAUSED

    // Without a known sound id the page load is queued until the id is set
    override suspend fun fetchPage(type: Tab.Type): PagedResponse<Video>? =
     if ((soundState.value?.id ?: selectedSoundId) < 0)
   {
            // Returning null with no page leaves the queued loadVideo to fetch the page once
            // setSelectedSoundId gets a positive id.
            pendingActions.add(Runnable { loadVideo(type) })
       null
        } else {
            soundRepo.getVideosBySoundIdAndType(
                    soundState.value?.id ?: selectedSoundId,
                    type
            )
        }

    fun fetchSoundDetails() {

        if (selectedSoundId == -1) return

        resourceFlow {

            soundRepo.getSound(selectedSoundId)

        }.onEach {

            // Loading and error results are dropped, so the last loaded sound stays in place.
            if (it.status == Status.SUCCESS) {

                soundState.value = it.data
            }

        }.launchIn(viewModelScope)
    }

    fun hasUser() = userRepo.getCurrentUser() != null

    /** The loaded sound, read by the download and share actions. */
    val sound: StateFlow<Sound?> get() = soundState

    /** The loaded sound's id, or the selected id while none is loaded. */
    val soundId: Int get() = soundState.value?.id ?: selectedSoundId

    /** The signed-in user, read when the sound is shared. */
    val currentUser = Supplier<User?> { userRepo.getCurrentUser() }

    /** Using a sound to record needs a signed-in user. */
    fun canDownload() = hasUser()

    /** Drops the tab's videos and paging, then loads its first page again. */
    fun reloadTab(type: Tab.Type) {
        getVideosFor(type)
        videosByTab[type.ordinal].value = Resource.loading()
        nextPageUrls.remove(type.ordinal)
        loadVideo(type)
    }


    fun setSelectedSoundId(selectedSoundId: Int) {
        this.selectedSoundId = selectedSoundId
        // Details are fetched only while no sound has been loaded yet.
        if (soundState.value == null) {
            fetchSoundDetails()
        }
        // Queued loads run only for ids above zero; 0 and negative ids leave them queued. Each
        // action is removed before it runs, so an action that queues another is still drained in
        // this loop.
        if (this.selectedSoundId > 0) {
            while (pendingActions.isNotEmpty()) {
                pendingActions.removeFirstOrNull()?.run()
            }
        }
    }
}
