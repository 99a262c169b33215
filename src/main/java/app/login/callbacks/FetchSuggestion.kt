/*
 * Coroutine body that asks the view model's user repository for tags matching query and returns
 * whatever it produces. invoke starts a fresh instance. Step 0 sets label to 1 and calls getTags
 * with this instance as the continuation, so if getTags suspends, the resumed result reaches step
 * 1, which rethrows a failure or returns the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.login.callbacks

import kotlin.jvm.functions.Function1
import kotlin.throwOnFailure
import kotlin.Unit
import tiktok.video.app.ui.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FetchSuggestion(
    val viewModel: LoginViewModel,
    val query: String,
    completion: Continuation<Unit>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Unit>, Any?> {

    // 0 before the request starts, 1 when resumed with its result
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // Returning getTags' result directly passes COROUTINE_SUSPENDED up to the caller
                // when the call suspends, or the final value when it completes at once.
                return (viewModel.userRepository::getTags as Function2<String, Continuation<Any?>, Any?>)(query, this)
            }
            1 -> {
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(completion: Continuation<Unit>): Any? {
        return FetchSuggestion(viewModel, query, completion).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return FetchSuggestion(viewModel, query, completion as Continuation<Unit>)
    }
}
