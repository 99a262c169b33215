/*
 * Holds the blocked users and pages through them by cursor. mutableUsers is written only by
 * loadMoreUsers, and users exposes it read-only. Each load appends a page, stores the next cursor,
 * reports the status and offers a retry on errors.
 */
package tiktok.video.app.ui.settings.blockedusers

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.user.data.UserApi
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import app.ui.feed.BaseStatusViewModel

class ListBlockedUserViewModel(
    val userRepo: UserApi,
    application: Application
) : BaseStatusViewModel(
    application
) {

    internal val mutableUsers: MutableStateFlow<List<User>> = MutableStateFlow(emptyList())

    /**
     * WhileSubscribed(5000L) keeps the upstream shared for 5 s after the last collector leaves, so
     * a quick view recreation does not restart it.
     */
    val users = mutableUsers.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    private var _retryCount = 0
    fun loadMoreUsers() {

        // A null cursor means there is no further page, so the call does nothing.
        val cursor = cursor ?: return

        resourceFlow {
            val response = userRepo.searchUsers(cursor)
            // The next page's URL becomes the cursor; null once the last page is in.
            this@ListBlockedUserViewModel.cursor = response.nextPageUrl
            // Merging keeps the first occurrence of each id, e.g. existing [a, b] plus page [b, c]
            // gives [a, b, c].
            mutableUsers.value = mutableUsers.value.toMutableList()
                .apply {
                    addAll(response.items)
                }
                .distinctBy { it.id }
        }.onEach {
            setContentStatus(it.status)
            if (it.status == Status.ERROR) {
                // Consecutive failures count 1, 2 and 3, each offering a retry. A fourth failure
                // reaches 4 and shows no snackbar until a success resets the count.
                _retryCount++

                // At most three retries in a row
                if (_retryCount <= 3) {
                    showRetrySnackbar("") {
                        loadMoreUsers()
                    }
                }
            }
            if (it.status == Status.SUCCESS) {
                _retryCount = 0
            }
        }.launchIn(viewModelScope)
    }


    internal var cursor: String? = null
}
