/*
 * Copies the strings from a successful suggestion Resource into the view model's searchResults;
 * other statuses change nothing. The incoming Resource is stored on a new instance by invoke or
 * create before invokeSuspend reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.login.callbacks

import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlin.Unit
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FetchSuggestionResult(
    val viewModel: LoginViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Resource<List<*>>, Continuation<Unit>, Any?> {

    lateinit var resource: Resource<List<*>>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        if (resource.status == Status.SUCCESS) {
            // Null data becomes an empty list, which clears earlier results rather than keeping
            // them.
            val results = resource.data ?: emptyList<Any>()
            // The new list replaces the previous results as a whole rather than being appended to
            // them.
            viewModel.searchResults.value = results as List<String>
        }
        return Unit
    }

    override fun invoke(p1: Resource<List<*>>, p2: Continuation<Unit>): Any? {
        FetchSuggestionResult(viewModel, p2).apply { resource = p1 }.invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchSuggestionResult(viewModel, completion as Continuation<Unit>).apply {
            resource = value as Resource<List<*>>
        }
    }
}
