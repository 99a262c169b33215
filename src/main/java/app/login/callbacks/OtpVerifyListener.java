/*
 * Handles the result of signing in with the one-time code entered in VerifyOtpFragment. The
 * loading dialog is dismissed first, whatever the outcome. On success the Firebase user is stored
 * on the login view model, and a lookup keyed by that user's uid runs through FetchUser and
 * FetchUserResult in the view model's scope. On failure a message chosen by the exception type is
 * shown.
 */
package app.login.callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

import app.flow.ResourceFlowKt;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.ui.login.VerifyOtpFragment;

public final class OtpVerifyListener implements OnCompleteListener<AuthResult> {
    public final VerifyOtpFragment fragment;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        VerifyOtpFragment fragment = this.fragment;
        fragment.dismissLoadingDialog();
        String message = null;
        if (task.isSuccessful()) {
            // A successful result without a user stops here, with the dialog closed and no error
            // shown.
            FirebaseUser firebaseUser = ((AuthResult) task.getResult()).getUser();
            if (firebaseUser != null) {
                fragment.getViewModel().setCurrentUser(firebaseUser);
                LoginViewModel viewModel = fragment.getViewModel();
                String uid = firebaseUser.getUid();
                kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(ResourceFlowKt.resourceFlow(new FetchUser(viewModel, uid, null)), new FetchUserResult(viewModel, null)), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                return;
            }
            return;
        }
        // Rejected credentials, such as a wrong code, get one message string; every other failure
        // gets the other.
        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            Context context = fragment.getContext();
            if (context != null) {
                message = context.getString(2131951883);
            }
        } else {
            Context context = fragment.getContext();
            if (context != null) {
                message = context.getString(2131951884);
            }
        }
        // If the fragment has no context, no message is looked up and an empty string is shown
        // instead.
        fragment.showError(message == null ? "" : message);
    }

    public OtpVerifyListener(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }
}
