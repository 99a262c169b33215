/*
 * Context with no elements: get yields null, fold returns the initial value and plus returns the
 * other context unchanged.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key
import java.io.Serializable

object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    override fun <R> fold(
        initial: R,
        operation: (R, Element) -> R
    ): R = initial

    override operator fun <E : Element> get(key: Key<E>): E? = null

    override fun minusKey(key: Key<*>): CoroutineContext = this

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    /**
     * Returns the single instance on deserialization, so === checks against EmptyCoroutineContext
     * still work.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
}
