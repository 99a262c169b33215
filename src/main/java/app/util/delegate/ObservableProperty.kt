/*
 * Holds a delegated property's value and lets subclasses veto each write.
 */
package app.util.delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result discards the new value, so reads keep returning the old one.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
    }

    /**
     * The default allows every write.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true
}
