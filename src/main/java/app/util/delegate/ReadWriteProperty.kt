/*
 * Contract for a delegate that reads and writes a property's value.
 */
package app.util.delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun getValue(thisRef: T, property: KProperty<*>): V

    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
