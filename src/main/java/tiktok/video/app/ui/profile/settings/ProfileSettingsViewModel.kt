package tiktok.video.app.ui.profile.settings

import android.app.Application
import app.ui.feed.BaseStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.user.data.UserApi

/**
 * The repository and Application are supplied by Hilt injection; the class adds no members of its
 * own.
 */
@HiltViewModel
class ProfileSettingsViewModel @Inject constructor(val userRepo: UserApi, context: Application) :
    BaseStatusViewModel(context) {

    /** The repository under the name the sheet's actions use. */
    val userRepository: UserApi get() = userRepo
}
