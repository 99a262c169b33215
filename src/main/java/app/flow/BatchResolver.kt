package app.flow

abstract class BatchResolver<T> {
    abstract suspend fun checkItem(item: T): Long
    abstract suspend fun commitItem(item: T): Int

    abstract suspend fun checkItems(items: List<T>): List<Long>
    abstract suspend fun commitItems(items: List<T>): Int

    // A result of -1 from the check step marks an item that still needs the commit step
    open suspend fun process(item: T) {
        val myRef = checkItem(item)
        if (myRef == -1L) {
            commitItem(item)
        }
    }

    open suspend fun processAll(items: List<T>) {
        // Each entry in the result lines up by index with items, so a result shorter than items
        // leaves the trailing items unchecked.
        val myRef = checkItems(items)
        val itemsToUpload = mutableListOf<T>()
        myRef.forEachIndexed { i, ref ->
            if (ref == -1L) itemsToUpload.add(items[i])
        }
        // An empty list never reaches commitItems, so no commit runs when every item passed the
        // check.
        if (itemsToUpload.isEmpty()) return
        commitItems(itemsToUpload)
    }
}
