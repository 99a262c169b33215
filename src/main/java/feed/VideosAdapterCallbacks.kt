/*
 * A shared no-op function object: invoking it does nothing.
 */
package feed

object VideosAdapterCallbacks : () -> Unit {
    override fun invoke() {}
}
