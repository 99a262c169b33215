/*
 * Exposes the user and video repositories to MainActivity. When no current user exists at
 * construction, it launches GuestLoginCoroutine in viewModelScope, which is cancelled when the
 * view model is cleared.
 */
package tiktok.video.app.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.download.GuestLoginCoroutine
import app.mapper.VideoService
import app.user.data.UserApi
import app.ui.feed.BaseStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel  @Inject constructor(
    val userRepository: UserApi,
    val videoRepository: VideoService, application: Application) : BaseStatusViewModel(application)
{
    init {
        if(userRepository.getCurrentUser() == null)
        {
            viewModelScope.launch{
                GuestLoginCoroutine(this@MainViewModel)
            }
        }
    }

    /**
     * The custom getter runs stateIn on every access, so each read creates a separate StateFlow
     * that starts at null and keeps the upstream active for 5000 ms after its last subscriber
     * leaves.
     */
    val currentUser
        get() = userRepository.getUserFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun isGuestUser(): Boolean = userRepository.getCurrentUser() != null
}
