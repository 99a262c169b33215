/*
 * Key for an element subtype that records the root key of its base-key chain.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key

abstract class ContextKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (Element) -> E?
) : Key<E> {
    /**
     * Follows nested ContextKeys so topmostKey is the first base that is not a ContextKey.
     */
    private val topmostKey: Key<*> = if (baseKey is ContextKey<*, *>) {
        baseKey.topmostKey
    } else {
        baseKey
    }
}
