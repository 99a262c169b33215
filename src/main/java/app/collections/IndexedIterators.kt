/*
 * Walks an IndexedCollection from index zero upward, rechecking size() on each hasNext.
 */
package app.collections

fun <T> IndexedCollection<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean = index < size()
        override fun next(): T = get(index++)
    }
}
