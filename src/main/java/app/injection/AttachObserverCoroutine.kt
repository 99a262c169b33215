/*
 * Collects each emitted user list and pushes it into the fragment's adapter, showing the container
 * view only when the view model reports success and the list is empty.
 */
package app.injection

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.userlist.UserListFragment

suspend fun attachObserverCoroutine(flow: Flow<List<User>>, fragment: UserListFragment) {
    flow.collectLatest {

        fragment.binding?.container?.isVisible =
            fragment.viewModel.status == Status.SUCCESS && (it.isEmpty())

        fragment.adapter.submitList(it)
    }
}
