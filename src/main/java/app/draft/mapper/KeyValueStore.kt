/*
 * Marker type with key and value type parameters but no members.
 */
package app.draft.mapper

interface KeyValueStore<K, V>
