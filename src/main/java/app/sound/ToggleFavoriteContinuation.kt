/*
 * Updates the trending and favourite lists after the repository request for a sound succeeds. The
 * trending entry, if present, gets the flipped isLiked flag; the favourite list loses the sound or
 * gains it at the top. toggleLike starts this in the view model's scope, passing the sound's
 * current isLiked.
 */
package app.sound

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.sound.SoundListViewModel
import tiktok.video.app.ui.sound.model.Sound

internal suspend fun SoundListViewModel.toggleFavorite(isFavorite: Boolean, sound: Sound) {
    try {
        val result = if (isFavorite) soundRepo.fetchSoundStats(sound.id)
        else soundRepo.fetchSoundInfo(sound.id)
        if (result.isSuccessful) {
            val index = trendingMutable.value.data.orEmpty().indexOfFirst { it.id == sound.id }
            if (index != -1) {
                trendingMutable.value = trendingMutable.value.data.orEmpty().toMutableList().apply {
                    // For a liked sound, isFavorite is true and the trending copy becomes unliked.
                    this[index] = sound.copy(isLiked = !isFavorite)
                }.let {
                    Resource.success(it)
                }
            }
            val favoriteIndex = favoriteMutable.value.data.orEmpty().indexOfFirst { it.id == sound.id }
            favoriteMutable.value = if (isFavorite) {
                favoriteMutable.value.data.orEmpty().toMutableList().apply {
                    // Removal is skipped when the sound is not in the favourites.
                    if (favoriteIndex != -1) removeAt(favoriteIndex)
                }
            } else {
                favoriteMutable.value.data.orEmpty().toMutableList().apply {
                    add(0, sound.copy(isLiked = true))
                }
            }.let { Resource.success(it) }
        }
    } catch (e: Exception) {
        // Exceptions are logged and not rethrown, so the launching coroutine completes normally.
        Timber.e(e)
    }
}

/**
 * Likes a sound that is not liked and unlikes one that is, in the view model's scope.
 */
internal fun SoundListViewModel.toggleLike(sound: Sound) =
    viewModelScope.launch { toggleFavorite(sound.isLiked, sound) }
