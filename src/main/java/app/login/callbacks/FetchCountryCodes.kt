/*
 * Merges a freshly fetched list of country codes into the view model's existing list when the
 * fetch reports success; loading and error states leave the list untouched. invoke and create both
 * copy the incoming Resource into a new instance before invokeSuspend reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.login.callbacks

import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlin.Unit
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.LoginViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class FetchCountryCodes(
    val viewModel: LoginViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Resource<List<CountryCode>>, Continuation<Unit>, Any?> {

    lateinit var resource: Resource<List<CountryCode>>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        if (resource.status == Status.SUCCESS) {
            // Null data on success counts as an empty list, so the merge only deduplicates the
            // current codes.
            val codes = resource.data ?: emptyList()
            val current = viewModel.countryCodes.value
            // Current codes come first, so the existing entry wins for a shared isoCode. With
            // current [US, DE] and fetched [DE, FR], the result is [US, DE, FR], keeping the old
            // DE object.
            val combined = ArrayList(current).apply { addAll(codes) }
            val unique = mutableListOf<CountryCode>()
            val seen = HashSet<String>()
            for (code in combined) {
                // HashSet.add returns false for an isoCode already seen, which drops later
                // duplicates while keeping first-seen order.
                if (seen.add(code.isoCode)) {
                    unique.add(code)
                }
            }
            viewModel.countryCodes.value = unique
        }
        return Unit
    }

    override fun invoke(p1: Resource<List<CountryCode>>, p2: Continuation<Unit>): Any? {
        FetchCountryCodes(viewModel, p2).apply { resource = p1 }.invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchCountryCodes(viewModel, completion as Continuation<Unit>).apply {
            resource = value as Resource<List<CountryCode>>
        }
    }
}
