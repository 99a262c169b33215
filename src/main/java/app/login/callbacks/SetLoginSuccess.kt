/*
 * Coroutine body that emits a successful Resource carrying true on the view model's loginEvents.
 * invoke creates a new instance bound to the given completion and runs it. The emit call receives
 * this instance as its continuation, so if emit suspends, the coroutine resumes here with label 1
 * and finishes by returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.login.callbacks

import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlin.Unit
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetLoginSuccess(
    val viewModel: LoginViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 before emitting, 1 when resumed after a suspended emit
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // label is set before emit, so a resume after suspension takes the branch that
                // only checks for failure instead of emitting a second time.
                label = 1
                if ((viewModel.loginEvents::emit as Function2<Resource<Boolean>, Continuation<Unit>, Any?>)(Resource.success(true), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The scope parameter is unused; only the completion is kept.
        return SetLoginSuccess(viewModel, completion).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetLoginSuccess(viewModel, completion as Continuation<Unit>)
    }
}
