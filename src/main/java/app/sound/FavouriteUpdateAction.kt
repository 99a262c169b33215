/*
 * Toggles the sound's favourite state in the view model's scope, doing nothing while soundState
 * holds no sound or its id is null.
 */
package app.sound

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tiktok.video.app.ui.sound.SoundDetailFragment

internal class FavouriteUpdateAction(private val fragment: SoundDetailFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.soundState.value?.id?.let {
            vm.viewModelScope.launch {
                vm.updateFavouriteState()
            }
        }
    }
}
