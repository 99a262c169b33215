/*
 * Runs as a coroutine body that collects a flow of country-code lists with collectLatest and
 * pushes each list into the login fragment's country picker. CountryCodeCollector is the outer
 * state machine: invoke builds a fresh instance and starts it, and its first step hands an
 * ApplyCountryCodes callback to collectLatest, suspending until collection ends. ApplyCountryCodes
 * receives each emitted list, stores it in codes and writes it to the picker through the
 * fragment's binding. Because collectLatest is used, work for an older list is cancelled if a
 * newer list arrives before it finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.login.callbacks

import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlin.Unit
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.login.PhoneLoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.jvm.internal.SuspendLambda

class CountryCodeCollector(
    val flow: Flow<List<CountryCode>>,
    completion: Continuation<Unit>?,
    val fragment: PhoneLoginFragment
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // 0 before collecting, 1 when resumed after collection finished
    var label = 0

    /**
     * Step 0 sets label to 1 before starting collection, so a resume after suspension lands in
     * step 1, which only rethrows a failure. Any other label means resume was called without
     * invoke.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                if ((flow::collectLatest as Function2<Any?, Continuation<Unit>, Any?>)(ApplyCountryCodes(null, fragment), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each invocation makes a new instance bound to the given completion, so the label on this
     * instance is never reused; the scope argument is not kept.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return CountryCodeCollector(flow, completion, fragment).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CountryCodeCollector(flow, completion as Continuation<Unit>, fragment)
    }

    // Hands each collected list of country codes to the fragment's country picker
    class ApplyCountryCodes(
        completion: Continuation<Unit>?,
        val fragment: PhoneLoginFragment
    ) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<List<CountryCode>, Continuation<Unit>, Any?> {

        lateinit var codes: List<CountryCode>

        override fun invokeSuspend(result: Result<Any?>): Any? {
            result.throwOnFailure()
            // binding!! throws NullPointerException if the fragment's view binding is null when a
            // list arrives.
            fragment.binding!!.countryPicker.setCountryCodeData(codes)
            return Unit
        }

        override fun invoke(p1: List<CountryCode>, p2: Continuation<Unit>): Any? {
            // The codes field is filled before invokeSuspend runs, because invokeSuspend reads it.
            ApplyCountryCodes(p2, fragment).apply { codes = p1 }.invokeSuspend(Result.success(Unit))
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            return ApplyCountryCodes(completion as Continuation<Unit>, fragment).apply {
                codes = value as List<CountryCode>
            }
        }
    }
}
