/*
 * Likes selectedSoundId when soundState is not liked (null counts as not liked), otherwise
 * dislikes it, and flips the flag only if the request succeeds.
 */
package app.sound

import tiktok.video.app.ui.sound.SoundViewModel
import util.isNotTrue
import extensions.orFalse

internal suspend fun SoundViewModel.updateFavouriteState() {
    val newState = !soundState.value?.isLiked.orFalse()
    val result = if (newState) soundRepo.likeSound(selectedSoundId)
    else soundRepo.dislikeSound(selectedSoundId)
    if (result.isSuccessful) {
        soundState.value = soundState.value?.copy(isLiked = soundState.value?.isLiked.isNotTrue())
    }
}
