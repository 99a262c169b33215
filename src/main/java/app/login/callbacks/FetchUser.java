/*
 * Wraps CheckExistingUserCoroutine as a suspend block with no arguments, which is the shape
 * resourceFlow runs, and fixes the view model and uid when it is built.
 */
package app.login.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.ui.profile.model.User;

/**
 * The block resourceFlow runs after a phone sign-in: looks up the signed-in user by uid and keeps
 * it ({@link CheckExistingUserCoroutineKt}).
 */
public final class FetchUser implements Function1<Continuation<? super User>, Object> {
    private final LoginViewModel viewModel;
    private final String uid;

    public FetchUser(LoginViewModel viewModel, String uid, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.uid = uid;
    }

    @Override
    public Object invoke(Continuation<? super User> continuation) {
        // Returns the coroutine's result as is: the User, or the suspension marker while it waits.
        return CheckExistingUserCoroutineKt.CheckExistingUserCoroutine(viewModel, uid, continuation);
    }
}
