/*
 * Listens on the task of the One Tap sign-in request. Success launches the returned pending intent
 * through the fragment's registered launcher, and failure logs the error and resets the fragment's
 * sign-in flag.
 */
package app.login.callbacks

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import tiktok.video.app.ui.login.LoginFragment

/** One Tap sign-in request outcome for [LoginFragment]: shows the account chooser, or frees the flag on failure. */
internal class OneTapSignInListener(private val fragment: LoginFragment) :
    OnSuccessListener<BeginSignInResult>, OnFailureListener {

    override fun onSuccess(result: BeginSignInResult) {
        try {
            // A missing launcher throws here and is caught below, so the chooser does not appear
            // and the error is logged only at debug level.
            val launcher = fragment.signInLauncher
                ?: throw IllegalStateException("googleSignIntentSender has not been registered")
            // The result's PendingIntent sender is wrapped in an IntentSenderRequest, the form the
            // launcher takes.
            launcher.launch(IntentSenderRequest.Builder(result.pendingIntent.intentSender).build())
        } catch (e: Exception) {
            fragment.logger.d(e, "Couldn't start One Tap UI: " + e.localizedMessage)
        }
    }

    override fun onFailure(exception: Exception) {
        fragment.logger.e(exception)
        // Clearing the flag after logging allows another sign-in attempt to start.
        fragment.getSignInFlag().set(false)
    }
}
