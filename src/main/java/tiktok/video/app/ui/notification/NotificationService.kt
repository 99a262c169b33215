/*
 * Handles Firebase Cloud Messaging callbacks, with dependencies injected by Hilt. Each incoming
 * message's data and notification payload is passed to a coroutine on the IO dispatcher, which
 * builds and shows the notification. Each new token is handed to a one-time WorkManager job for
 * upload.
 */
package tiktok.video.app.ui.notification

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.logging.AppLogger
import androidx.core.app.NotificationManagerCompat as NotificationHelper
import app.notification.push.BasePushService
import app.notification.push.ShowNotificationCoroutine

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import com.squareup.moshi.Moshi as e0_2

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationService : BasePushService() {

    @Inject lateinit var moshi : e0_2

    @Inject lateinit var notificationManager: NotificationHelper

    override fun onMessageReceived(message: RemoteMessage) {
        val context = this.applicationContext

        val data = message.data
        val notification = message.notification

        // Launching on Dispatchers.IO lets onMessageReceived return at once while the notification
        // is built off the main thread.
        CoroutineScope(Dispatchers.IO).launch(block = { ShowNotificationCoroutine(data, this@NotificationService, context, notification)() })
    }

    override fun onNewToken(token: String) {
        AppLogger.broadcast.debug(">>>>> onNewToken")

        // The token is passed under the key "firebase_fcm_token", and the worker has to read that
        // same key. WorkManager runs the job even if the service stops first.
        val tokenUploadWork = OneTimeWorkRequestBuilder<TokenUploadManager>()
            .setInputData(
                workDataOf("firebase_fcm_token" to token)
            )
            .build()

        WorkManager.getInstance(this).enqueue(tokenUploadWork)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
