package app.login.callbacks

import tiktok.video.app.ui.login.LoginViewModel
import tiktok.video.app.ui.profile.model.User

/** Fetches existing-user data (by phone), saves it through the repository, and returns the user. */
internal suspend fun CheckExistingUserCoroutine(viewModel: LoginViewModel, phone: String): User {
    val user = viewModel.userRepository.getUserByEmail(phone)
    // The user is saved before being returned; if the fetch throws, nothing is saved.
    viewModel.userRepository.saveUser(user)
    return user
}
