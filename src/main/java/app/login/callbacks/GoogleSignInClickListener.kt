/*
 * Starts a one-tap Google sign-in from the login fragment when clicked. The fragment's atomic
 * sign-in flag is set first, so a click while it is still set is ignored. The listener stores a
 * fresh sign-in client on the fragment and builds an ID-token request for the web client ID that
 * is not limited to already authorized accounts. Both success and failure of the begin call go to
 * a new OneTapSignInListener.
 */
package app.login.callbacks

import android.view.View
import app.logging.AppLogger
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import tiktok.video.app.R
import tiktok.video.app.ui.login.LoginFragment

/** Click listener for the Google sign-in button. */
internal class GoogleSignInClickListener(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // compareAndSet changes the flag from false to true in one atomic step; if the flag is
        // already true it fails and the click returns here.
        if (!fragment.getSignInFlag().compareAndSet(false, true)) {
            AppLogger.broadcast.debug(">>>>> Google login already in progress")
            return
        }
        val activity = fragment.requireActivity()
        fragment.oneTapClient = Identity.getSignInClient(activity)
        val builder = BeginSignInRequest.builder()
        val clientIdOptions = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
            .setSupported(true)
            .setServerClientId(fragment.getString(R.string.default_web_client_id))
            .setFilterByAuthorizedAccounts(false)
            .build()
        builder.setGoogleIdTokenRequestOptions(clientIdOptions)
        builder.setAutoSelectEnabled(true)
        val request = builder.build()
        val pendingResultTask = fragment.oneTapClient.beginSignIn(request)
        pendingResultTask.addOnSuccessListener(fragment.requireActivity(), OneTapSignInListener(fragment))
        pendingResultTask.addOnFailureListener(fragment.requireActivity(), OneTapSignInListener(fragment))
    }
}
