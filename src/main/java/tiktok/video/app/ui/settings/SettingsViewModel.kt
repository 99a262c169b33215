/*
 * Backs the settings screen with the current user and account deletion. Statuses pushed into
 * eventChannel are re-shared as loadState for the screen to collect. deleteUser wraps the delete
 * request in resourceFlow and passes each status to DeleteUserResultHandler.
 */
package tiktok.video.app.ui.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.flow.resourceFlow
import app.settings.ui.DeleteUserRequest
import app.settings.ui.DeleteUserResultHandler
import app.user.data.UserApi
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.model.User

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val userRepo: UserApi,
    app: Application
) : BaseStatusViewModel(app) {

    /**
     * Read once at construction, so it changes only if reassigned.
     */
    var user: User? = userRepo.getCurrentUser()

    /**
     * Built with no replay or buffer, so a status emitted while nothing collects is lost.
     */
    internal val eventChannel: MutableSharedFlow<Resource<Boolean>> =
        MutableSharedFlow()

    // Shared while subscribed, kept active for 5 seconds after the last subscriber leaves
    val loadState: SharedFlow<Resource<Boolean>> = eventChannel.shareIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000)
    )

    /** Deletes the account of [userId]; each status goes out through [loadState]. */
    fun deleteUser(userId: Int): Flow<Resource<Boolean>> =
        resourceFlow { DeleteUserRequest(this, userId).invoke() as Boolean }
            .onEach(DeleteUserResultHandler(this))
}
