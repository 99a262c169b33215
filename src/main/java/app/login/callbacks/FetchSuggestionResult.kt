package app.login.callbacks

import ef.Function2
import m0.ResultKt
import kotlin.Unit
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.LoginViewModel
import kotlin.coroutines.Continuation
import ye.SuspendLambda

class FetchSuggestionResult(
    val viewModel: LoginViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Resource<List<*>>, Continuation<Unit>, Any?> {

    lateinit var resource: Resource<List<*>>

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        // Failed or loading resources keep the previous results on screen.
        if (resource.status == Status.SUCCESS) {
            val results = resource.data ?: emptyList<Any>()
            // Replaces the results outright; null data on success clears the list instead of
            // keeping old results.
            viewModel.searchResults.value = results
        }
        return Unit
    }

    override fun invoke(p1: Resource<List<*>>, p2: Continuation<Unit>): Any? {
        FetchSuggestionResult(viewModel, p2).apply { resource = p1 }.invokeSuspend(Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchSuggestionResult(viewModel, completion as Continuation<Unit>).apply {
            resource = value as Resource<List<*>>
        }
    }
}
