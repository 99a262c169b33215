/*
 * A Closeable that exposes a Lock2 through its provider property.
 */
package app.provider

import locking.Lock2
import resources.Closeable

interface Provider : Closeable {
    val provider: Lock2
}
