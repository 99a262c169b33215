/*
 * Forms a chain that grows to the left. Each node holds one element and the context built before
 * it. Lookups walk from the newest element back to the oldest, so a newer element shadows an older
 * one of the same key. fold visits the elements oldest first, and minusKey rebuilds only the part
 * of the chain it changes.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key

/**
 * A context of two or more elements: [left] holds the earlier ones, [element] the last one added.
 */
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? {
        // A loop rather than recursion keeps long chains from using deep stacks. The first
        // non-combined context on the left is asked directly.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When the newest element has the key, the rest of the chain stands alone and nothing
        // further left is searched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed further left, so the same instance is returned instead of a
            // copy.
            newLeft === left -> this
            // Once everything to the left is gone, the lone element serves as the whole context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, ContextCombiner)
}
