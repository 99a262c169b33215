/*
 * Applies a user search result to the view model: it records the status, appends the users to
 * mentionUserList and emits a copy of the whole list to mentionUserState.
 */
package postvideo

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.post.PostVideoViewModel

internal class SearchUsersResultCoroutine(private val viewModel: PostVideoViewModel) {
    suspend fun run(resource: Resource<List<User>>) {
        viewModel.status = resource.status
        // Null data adds nothing, and the list is appended to and not replaced, so earlier results
        // stay.
        viewModel.mentionUserList.addAll(resource.data ?: emptyList())
        // Emitting a copy gives collectors a snapshot that later additions to mentionUserList do
        // not change.
        viewModel.mentionUserState.emit(ArrayList(viewModel.mentionUserList))
    }
}
