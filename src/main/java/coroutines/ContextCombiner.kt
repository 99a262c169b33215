/*
 * Merges one element into an accumulated context during plus. Any element with the same key is
 * dropped first, and a ContinuationInterceptor is moved to the outermost right.
 */
package coroutines

import coroutines.CoroutineContext.Element

internal object ContextCombiner : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        val left = acc.minusKey(element.key)
        if (left === EmptyCoroutineContext) return element

        val interceptor = left[ContinuationInterceptor]
            ?: return CombinedContext(left, element)

        val interceptorLess = left.minusKey(ContinuationInterceptor)
        return if (interceptorLess === EmptyCoroutineContext) {
            CombinedContext(element, interceptor)
        } else {
            CombinedContext(CombinedContext(interceptorLess, element), interceptor)
        }
    }
}
