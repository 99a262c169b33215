/*
 * Declares factories for this package's deferred values, caches, stores and function wrappers;
 * each is only a signature, so behaviour comes from the implementing class.
 */
package app.draft.mapper

interface ReactiveFactory {

    fun<T> withDefault(
        factory: () -> T,
        defaultValue: T
    ): DeferredValue<T>

    fun<T> withFallback(
        source: () -> T,
        fallback: (Boolean) -> T,
        consumer: (T) -> Unit
    ): DeferredValue<T>

    fun <K, V> createMap(): KeyValueCache<K, V>

    fun <K, V> createConcurrentMap() : KeyValueStore<K, V>

    /**
     * mapValues and mapKeys take the same (K) -> V function but return different wrapper types.
     */
    fun <K, V> mapValues(function: (K) -> V) : ValueMapper<K, V>

    fun <K, V> mapKeys(function: (K) -> V) : MappingFunction<K, V>

    fun <T> createSingle(factory: () -> T) : DeferredValue<T>

    fun <T> createList(factory: () -> T) : LazyValue<T>

}
