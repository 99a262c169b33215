/*
 * Handles the activity result of One Tap sign-in. It reads the credential from the returned intent
 * and passes its Google id token to the login fragment, which finishes the sign-in.
 */
package signin

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ApiException
import tiktok.video.app.ui.login.LoginFragment

/**
 * Result of the One Tap account chooser started by [LoginFragment]: the chosen account's Google
 * id token signs in to Firebase; a cancelled or failed choice is logged. Either way the sign-in
 * attempt is over and the flag is cleared.
 */
class GoogleSignInResultCallback(
    private val fragment: LoginFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        try {
            // getSignInCredentialFromIntent throws ApiException when the result carries no usable
            // credential, as on cancel, so that case goes to the catch.
            val credential = fragment.oneTapClient.getSignInCredentialFromIntent(result.data)
            val idToken = credential.googleIdToken
            if (idToken != null) {
                fragment.signInWithGoogleToken(idToken)
            } else {
                fragment.logger.d("No ID token!")
            }
        } catch (e: ApiException) {
            fragment.logger.d(e, "One Tap sign-in failed")
        } finally {
            // This runs in finally, so the flag is cleared on success, on a missing token, on
            // ApiException and on any other exception alike.
            fragment.getSignInFlag().set(false)
        }
    }
}
