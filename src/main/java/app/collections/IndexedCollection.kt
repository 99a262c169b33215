/*
 * Reads elements by index, with a count of how many there are.
 */
package app.collections

/**
 * A collection read by position.
 */
interface IndexedCollection<T> {
    fun size(): Int

    operator fun get(index: Int): T
}
