package app.login.callbacks;

import com.google.firebase.auth.FirebaseUser;

import tiktok.video.app.ui.login.LoginFragment;
import util.KeyboardUtils;

/**
 * Handles the result of the Google credential sign-in.
 */
public final class GoogleSignInListener implements na.c_2 {
    public final LoginFragment fragment;

    @Override
    public final void a(na.g_2 task) {
        LoginFragment fragment = this.fragment;
        if (task.p()) {
            timber.log.Timber.Forest loggerTag = timber.log.Timber.Forest;
            loggerTag.tag("LoginFragment");
            loggerTag.d("signInWithCredential:success");
            // The signed-in user is read from the auth instance, not from the task result.
            FirebaseUser firebaseUser = fragment.getViewModel().getFirebaseAuth().f;
            if (firebaseUser != null) {
                // The keyboard is hidden before the login is confirmed with the provider name
                // "google".
                KeyboardUtils.hide(fragment.I1());
                fragment.getViewModel().confirmLogin(firebaseUser, "google", null, null);
                return;
            }
            return;
        }
        timber.log.Timber.Forest loggerTag2 = timber.log.Timber.Forest;
        loggerTag2.tag("LoginFragment");
        // On failure only a log entry is written and nothing is shown to the user.
        loggerTag2.e("signInWithCredential:failure " + task.k());
    }

    public GoogleSignInListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
