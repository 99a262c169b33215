/*
 * Loads three sound lists (trending, favorite and on-device) and publishes each as a Resource
 * through its own state flow. loadSounds starts one collection per list type, writes every
 * emission into that type's mutable flow, and for remote types records the next page URL from the
 * response. The on-device list is read from MediaStore audio rows lasting 5 to 60 seconds.
 * setSoundFavorite edits one item in a list's current data in place of a reload. Each public flow
 * is the mutable one shared through stateIn on viewModelScope.
 */
package tiktok.video.app.ui.sound

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import app.flow.resourceFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import sound.repository.SoundRepository
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.sound.model.Sound

class SoundListViewModel(
        internal val soundRepo: SoundRepository,
        application: Application
) : BaseStatusViewModel(application) {

    /**
     * Assigned only inside loadSounds from the matching first-page response; null until that
     * response arrives.
     */
    var trendingNextPageUrl: String? = null
    var favoriteNextPageUrl: String? = null

    internal val trendingMutable = MutableStateFlow<Resource<List<Sound>>>(Resource.loading())
    /**
     * WhileSubscribed(5000) keeps sharing for five seconds after the last collector leaves, so a
     * quick resubscribe (a rotation, say) reuses the running share.
     */
    val trendingFlow: StateFlow<Resource<List<Sound>>> = trendingMutable.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            Resource.loading()
    )

    internal val favoriteMutable = MutableStateFlow<Resource<List<Sound>>>(Resource.loading())
    val favoriteFlow: StateFlow<Resource<List<Sound>>> = favoriteMutable.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            Resource.loading()
    )
    internal val localMutable = MutableStateFlow<Resource<List<Sound>>>(Resource.loading())
    val localFlow = localMutable.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            Resource.loading()
    )

    /**
     * At most one running load per list type is kept here, so results from an older load cannot
     * overwrite a newer one.
     */
    internal val loadJobs = mutableMapOf<SoundListType, Job>()

    fun loadSounds(type: SoundListType) {

        // Cancelling first means repeated calls for one type leave only the latest collection
        // writing to its flow.
        loadJobs[type]?.cancel()
        // The flow emits Resource values whose data is the list the block returns; each emission
        // is routed to a list flow in onEach below.
        loadJobs[type] = resourceFlow {

            if (type == SoundListType.LOCAL) {
                // Keyed by file path, so rows sharing a path keep only the last one; because index
                // still advances, ids can skip, e.g. two rows with one path give -1 then -2 and
                // only -2 stays.
                val sounds = mutableMapOf<String, Sound>()
                try {
                    // The selection keeps rows whose duration is from 5000 to 60000 ms inclusive;
                    // no sort order is passed, so rows come in the provider's default order.
                    context.getContentResolver().query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(
                                    MediaStore.Audio.Media.TITLE,
                                    MediaStore.Audio.Media.DISPLAY_NAME,
                                    MediaStore.Audio.Media.MIME_TYPE,
                                    MediaStore.Audio.Media.ARTIST,
                                    MediaStore.Audio.Media.DURATION,
                                    MediaStore.Audio.Media.DATA
                            ),
                            "${MediaStore.Audio.Media.DURATION} >= 5000 AND ${MediaStore.Audio.Media.DURATION} <= 60000",
                            null,
                            null,
                            null
                    )?.use { cursor ->
                        var index = 1

                        while (cursor.moveToNext()) {

                            val path =
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))

                            val mimeType =
                                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))

                            // Rows whose MIME type does not start with "audio" (any case) are
                            // skipped and use no index; the stored duration is milliseconds cut to
                            // whole seconds, e.g. 45300 becomes 45.
                            if (mimeType.startsWith("audio", true)) {

                                // local sounds get negative ids so they never clash with remote ones
                                sounds[path] = Sound(
                                        -index,
                                        cursor.getString(cursor.getColumnIndexOrThrow(
                                                MediaStore.Audio.Media.TITLE
                                        )),
                                        null,
                                        path,
                                        null,
                                        false,
                                        -1,
                                        null,
                                        false,
                                        0L,
                                        0L,
                                        cursor.getString(cursor.getColumnIndexOrThrow(
                                                MediaStore.Audio.Media.DURATION
                                        )).toLong() / 1000,
                                        null,
                                        null,
                                        null
                                )
                                index++
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, such as a denied permission or a bad column, is only logged;
                    // the sounds gathered before it are still returned below.
                    Timber.e(e)
                }
                // mutableMapOf keeps insertion order, so the list follows the cursor order of each
                // path's first row.
                sounds.values.toList()
            } else {

                // type.key selects the remote list; the response supplies both the items and the
                // URL of the following page.
                val response = soundRepo.getSoundsByType(type.key)

                // LOCAL is handled above, so the empty else only makes the when exhaustive.
                when (type) {
                    SoundListType.TRENDING -> {
                        trendingNextPageUrl = response.nextPageUrl
                    }
                    SoundListType.FAVORITE -> {
                        favoriteNextPageUrl = response.nextPageUrl
                    }
                    else -> {}
                }
                response.items
            }
        }.onEach {

            // Every emission is written, including loading and error states, so observers see each
            // status change and not only the final list.
            when (type) {
                SoundListType.TRENDING -> trendingMutable.value = it
                SoundListType.FAVORITE -> favoriteMutable.value = it
                SoundListType.LOCAL -> localMutable.value = it
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 1. get all sounds from sound list
     * 2. find sound which has id equal to given value
     * 3. replace it with a copy of the given sound marked as playing or not (the player's state)
     */
    fun setSoundFavorite(sound: Sound, isFavorite: Boolean, type: SoundListType) {

        // Only the list for the given type is updated; the same sound shown in another list keeps
        // its old playing flag.
        val soundMutable = when (type) {
            SoundListType.TRENDING -> trendingMutable
            SoundListType.FAVORITE -> favoriteMutable
            SoundListType.LOCAL -> localMutable
        }
        // While the list is loading or failed, its data is treated as empty, so no match is found
        // and the call returns.
        val currentSounds = soundMutable.value.data ?: listOf()

        val index = currentSounds.indexOfFirst { it.id == sound.id }
        if (index == -1) return
        // If the rebuilt list equals the current one, the StateFlow keeps its value and emits
        // nothing.
        soundMutable.value = Resource.success(currentSounds.mapIndexed { mapIndex, it ->

            if (mapIndex == index) {
                // The copy starts from the caller's sound, not the stored item, so every other
                // field comes from the passed instance.
                sound.copy(isPlaying = isFavorite)
            } else {
                it
            }
        })
    }
}
