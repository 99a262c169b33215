/*
 * Handles the result of the Firebase credential sign-in started from LoginFragment. On success it
 * reads the current Firebase user, hides the keyboard and confirms the login with the provider
 * "google". On failure it logs the task's exception with Timber.
 */
package app.login.callbacks;

import com.google.firebase.auth.FirebaseUser;

import tiktok.video.app.ui.login.LoginFragment;

public final class GoogleSignInListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
    public final LoginFragment fragment;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> task) {
        LoginFragment fragment = this.fragment;
        if (task.isSuccessful()) {
            timber.log.Timber.Forest loggerTag = timber.log.Timber.Forest;
            // A Timber tag applies only to the next log call, so it is set again before each
            // message.
            loggerTag.tag("LoginFragment");
            loggerTag.d("signInWithCredential:success");
            FirebaseUser firebaseUser = fragment.getViewModel().getFirebaseAuth().getCurrentUser();
            // A successful task with no current user ends here, with neither a confirmation nor a
            // log entry.
            if (firebaseUser != null) {
                keyboard.KeyboardKt.hideKeyboard(fragment.requireActivity());
                fragment.getViewModel().confirmLogin(firebaseUser, "google", null, null);
                return;
            }
            return;
        }
        timber.log.Timber.Forest loggerTag2 = timber.log.Timber.Forest;
        loggerTag2.tag("LoginFragment");
        loggerTag2.e("signInWithCredential:failure " + task.getException());
    }

    public GoogleSignInListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
