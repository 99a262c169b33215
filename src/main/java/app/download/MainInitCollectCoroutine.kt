package app.download

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import tiktok.video.app.R
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.model.User

suspend fun MainActivity.collectMainInitUser(user: kotlinx.coroutines.flow.Flow<User?>) {
    // Runs only once a non-null user arrives; the camera task stays pending while any other
    // pending action runs once and is cleared, after the login sheet has closed (a tab opened
    // over it would keep the sheet in Home's saved back stack).
    user.collectLatest {
        if (it != null) {
            if (pendingAction != openCameraTask) {
                getNavController().currentBackStackEntryFlow.first { entry -> entry.destination.id != R.id.loginFragment2 }
                pendingAction?.run()
                pendingAction = null
            }
        }
    }
}

suspend fun MainInitCollectCoroutine(user: kotlinx.coroutines.flow.Flow<User?>, activity: MainActivity) =
    activity.collectMainInitUser(user)
