/*
 * Wraps ExistingUserResultCoroutine as a one-argument suspend block with the view model fixed, so
 * it can take each Resource state of the lookup in turn.
 */
package app.login.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import tiktok.video.app.data.core.Resource;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.ui.profile.model.User;

/** Hands each state of the user lookup to {@link ExistingUserResultCoroutineKt}. */
public final class FetchUserResult implements Function2<Resource<User>, Continuation<? super Unit>, Object> {
    private final LoginViewModel viewModel;

    public FetchUserResult(LoginViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Resource<User> result, Continuation<? super Unit> continuation) {
        // The continuation is passed through, so the call suspends or returns exactly as the
        // coroutine does.
        return ExistingUserResultCoroutineKt.ExistingUserResultCoroutine(viewModel, result, continuation);
    }
}
