/*
 * Defines a keyed set of elements. A single Element is a context that holds only itself, and plus
 * folds the right-hand context's elements into the left one through ContextCombiner.
 */
package coroutines

interface CoroutineContext {
    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        override operator fun <E : Element> get(key: Key<E>): E? {
            // Matches by key equality. The unchecked cast relies on each element being stored
            // under a key of its own type.
            return if (this.key == key) this as E else null
        }

        override fun <R> fold(
            initial: R,
            operation: (R, Element) -> R
        ): R = operation(initial, this)

        override fun minusKey(key: Key<*>): CoroutineContext {
            return if (this.key == key) EmptyCoroutineContext else this
        }

        override fun plus(context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) return this

            // Folding starts from this element, so any element in context replaces one in this
            // with the same key.
            return context.fold(this, ContextCombiner)
        }
    }

    operator fun <E : Element> get(key: Key<E>): E?
    fun <R> fold(
        initial: R,
        operation: (R, Element) -> R
    ): R

    fun minusKey(key: Key<*>): CoroutineContext
    operator fun plus(context: CoroutineContext): CoroutineContext
}
