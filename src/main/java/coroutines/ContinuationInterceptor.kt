/*
 * Context element, stored under the companion Key, that can wrap continuations. Releasing a
 * wrapped continuation does nothing by default.
 */
package coroutines

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T>

    fun releaseInterceptedContinuation(
        continuation: Continuation<*>
    ) = Unit
}
