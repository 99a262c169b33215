/*
 * Returns entry strings for a key; EmptyEntryProvider returns an empty list for every key,
 * including null.
 */
package app.metadata

interface EntryProvider {
    fun getEntries(key: String?): List<String>

    object EmptyEntryProvider : EntryProvider {
        override fun getEntries(key: String?): List<String> = emptyList()
    }
}
