/*
 * Routes actions from the blocked-users list rows. An unblock click runs the unblock request
 * through resourceFlow on the fragment's view model and passes each emission to
 * UnblockUserResultHandler. Retry and profile clicks open the profile screen with the tapped user
 * as an argument.
 */
package tiktok.video.app.ui.settings.blockedusers

import ol.UserAction
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.blockedusers.UnblockUserResultHandler
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.ProfileFragmentArgs
import tiktok.video.app.R
import tiktok.video.app.ui.profile.model.User

class BlockedUserActionHandler(
    private val fragment: ListBlockedUserFragment
) : (UserAction, User, Int) -> Unit {

    override fun invoke(action: UserAction, user: User, position: Int) {
        when (action) {
            UserAction.UnblockClick -> {

                // The flow is launched in viewModelScope rather than a view scope, so an unblock
                // that has started keeps running if the fragment's view is destroyed partway
                // through.
                with(fragment.viewModel) {
                    resourceFlow {
                        userRepo.unblockUser(user.id)
                    }.onEach(UnblockUserResultHandler(this)::invoke)
                        .launchIn(viewModelScope)
                }

            }

            UserAction.RetryClick, UserAction.ProfileClick ->
                fragment.findNavController().navigate(
                    R.id.profile_fragment,
                    ProfileFragmentArgs(user = user).toBundle()
                )
        }
    }
}
