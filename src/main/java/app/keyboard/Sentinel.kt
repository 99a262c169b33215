/*
 * A single marker object that is compared by identity.
 */
package app.keyboard

/** Marks "no value", so that null stays a value of its own. */
object Sentinel {
    /**
     * Any() equals only itself, so checks must compare against this instance.
     */
    @JvmField
    val NO_VALUE = Any()
}
