package app.download

import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import tiktok.video.app.ui.MainActivity

fun MainActivity.initMainActivity() {

    val model = viewModel
    // The user refresh runs in the view model scope, so it is cancelled with the view model rather than
    // the activity.
    resourceFlow {

        model.userRepository.refreshUser()

    }
        .launchIn(model.viewModelScope)


}

fun MainInitCoroutine(activity: MainActivity) = activity.initMainActivity()
