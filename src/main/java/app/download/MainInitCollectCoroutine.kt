package app.download

import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.model.User

suspend fun MainActivity.collectMainInitUser(user: kotlinx.coroutines.flow.Flow<User?>) {
    // Runs only once a non-null user arrives; the camera task stays pending while any other
    // pending action runs once and is cleared.
    user.collectLatest {
        if (it != null) {
            if (pendingAction != openCameraTask) {
                pendingAction?.run()
                pendingAction = null
            }
        }
    }
}

suspend fun MainInitCollectCoroutine(user: kotlinx.coroutines.flow.Flow<User?>, activity: MainActivity) =
    activity.collectMainInitUser(user)
