package app.flow

abstract class BatchResolver<T> {
    abstract suspend fun checkItem(item: T): Long
    abstract suspend fun commitItem(item: T): Int

    abstract suspend fun checkItems(items: List<T>): List<Long>
    abstract suspend fun commitItems(items: List<T>): Int

    // A result of -1 from the check step marks an item that still needs the commit step
    open suspend fun process(item: T) = processItem(this, item)

    open suspend fun processAll(items: List<T>) = processBatch(this, items)

    /**
     * The default bodies of process and processAll, callable without virtual dispatch: the
     * generated DAOs override both to wrap them in a transaction that then runs these.
     */
    companion object {
        @JvmStatic
        suspend fun <T> processItem(resolver: BatchResolver<T>, item: T) {
            val myRef = resolver.checkItem(item)
            if (myRef == -1L) {
                resolver.commitItem(item)
            }
        }

        @JvmStatic
        suspend fun <T> processBatch(resolver: BatchResolver<T>, items: List<T>) {
            // Each entry in the result lines up by index with items, so a result shorter than
            // items leaves the trailing items unchecked.
            val myRef = resolver.checkItems(items)
            val itemsToUpload = mutableListOf<T>()
            myRef.forEachIndexed { i, ref ->
                if (ref == -1L) itemsToUpload.add(items[i])
            }
            // An empty list never reaches commitItems, so no commit runs when every item passed
            // the check.
            if (itemsToUpload.isEmpty()) return
            resolver.commitItems(itemsToUpload)
        }
    }
}
