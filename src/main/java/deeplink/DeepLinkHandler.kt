/*
 * The data uri takes precedence over the extra; Uri.parse does not validate the extra's text, and
 * null comes back only when both are absent.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Finds the link an intent opens the app with: the intent's data, else a "deeplink" extra (as a
 * push notification's data carries it).
 */
object DeepLinkHandler {
    fun resolve(context: Context, intent: Intent): Uri? =
        intent.data ?: intent.getStringExtra("deeplink")?.let { Uri.parse(it) }
}
