package app.login.callbacks;

import android.content.Context;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

import app.flow.ResourceFlowKt;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.ui.login.VerifyOtpFragment;

/**
 * Handles the result of the OTP sign-in task.
 */
public final class OtpVerifyListener implements na.c_2 {
    public final VerifyOtpFragment fragment;

    @Override
    public final void a(na.g_2 task) {
        VerifyOtpFragment fragment = this.fragment;
        // The loading dialog is closed first, so it goes away on success and on failure alike.
        fragment.dismissLoadingDialog();
        String message = null;
        if (task.p()) {
            FirebaseUser firebaseUser = ((AuthResult) task.l()).N0();
            // A successful task with no user does nothing and shows no error.
            if (firebaseUser != null) {
                fragment.getViewModel().currentUser = firebaseUser;
                LoginViewModel viewModel = fragment.getViewModel();
                String uid = firebaseUser.s1();
                // The signed-in uid is used to fetch the matching user record in the view model's
                // scope.
                kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(ResourceFlowKt.resourceFlow(new FetchUser(viewModel, uid, null)), new FetchUserResult(viewModel, null)), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                return;
            }
            return;
        }
        // Invalid credentials get their own message, and any other failure gets a general one.
        if (task.k() instanceof FirebaseAuthInvalidCredentialsException) {
            Context context = fragment.R0();
            if (context != null) {
                message = context.getString(2131951883);
            }
        } else {
            Context context = fragment.R0();
            if (context != null) {
                message = context.getString(2131951884);
            }
        }
        // When the fragment is detached there is no context for a message, so an empty error is
        // shown.
        fragment.showError(message == null ? "" : message);
    }

    public OtpVerifyListener(VerifyOtpFragment verifyOtpFragment) {
        this.fragment = verifyOtpFragment;
    }
}
