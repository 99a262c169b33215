/*
 * Shows loading while the launch intent resolves to a deep link, sets up bottom navigation, marks
 * loading done, then navigates only if a link resolved.
 */
package app.download

import deeplink.DeepLinkHandler
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.MainActivity

 suspend fun MainActivity.handleDeepLink() {

    viewModel.setLoadingStatus(Status.LOADING)

    val uri = DeepLinkHandler.resolve(this, intent)
    // A null URI leaves deepLink null, so the navigate call below is skipped.
    val deepLink = uri?.toString()

    setupBottomNavigation()


    viewModel.setLoadingStatus(Status.SUCCESS)


    val controller = getNavController()
    // Navigates to the deep link with the navigator's default options.
    deepLink?.let { controller.navigate(android.net.Uri.parse(it)) }
}

suspend fun DeepLinkCoroutine(activity: MainActivity) = activity.handleDeepLink()
