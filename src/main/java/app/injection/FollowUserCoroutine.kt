/*
 * Calls the follow endpoint for a user and reports whether the response succeeded.
 */
package app.injection

import tiktok.video.app.ui.userlist.UserListViewModel

suspend fun followUserCoroutine(viewModel: UserListViewModel, userId: Int): Boolean {
    return viewModel.userApi.followUser(userId).isSuccessful
}
