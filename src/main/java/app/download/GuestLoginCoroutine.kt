/*
 * Logs in as a guest by sending a device id and Build-derived device details to the user
 * repository; any exception is logged and not rethrown.
 */
package app.download

import android.os.Build
import util.FontLoader
import timber.log.Timber
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.ui.MainViewModel

suspend fun MainViewModel.loginAsGuest() {

    try {
        val rq = GuestLoginRQ(
            FontLoader.getDeviceId(context),
            deviceType = "-1",
            deviceManufacturer = Build.MANUFACTURER,
            deviceProduct = Build.PRODUCT,
            deviceModel = Build.MODEL,
            deviceOs = "Android",
            osVersion = Build.VERSION.RELEASE,
        )
        userRepository.guestLogin(rq)
    } catch (ex: Exception) {
        // The coroutine completes normally even when the login fails, so callers cannot tell
        // whether it succeeded.
        Timber.e(ex)
    }
}

suspend fun GuestLoginCoroutine(viewModel: MainViewModel) = viewModel.loginAsGuest()
