/*
 * Background worker that signs the device in with a push token. It reads the device's ANDROID_ID
 * and the token passed under "firebase_fcm_token", then calls signIn. A successful response gives
 * success. An unsuccessful response, a missing token or any thrown exception gives failure, and
 * exceptions are logged first.
 */
package tiktok.video.app.ui.notification

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.logging.AppLogger
import app.user.data.UserApi

class TokenUploadManager(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Must be assigned before doWork runs; if it is not, the access throws, and the catch block
     * turns that into a logged failure.
     */
    lateinit var userRepo: UserApi

    @SuppressLint("HardwareIds")
    override suspend fun doWork(): Result {
        return try {
            val deviceId = Settings.Secure.getString(applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID)
            // A missing input value makes the non-null assertion throw, which ends the work as a
            // failure.
            val token = inputData.getString("firebase_fcm_token")!!
            val response = userRepo.signIn(deviceId, token)
            when {
                response.isSuccessful -> Result.success()
                else -> Result.failure()
            }
        } catch (e: Exception) {
            AppLogger.broadcast.error(e)
            Result.failure()
        }
    }
}
