/*
 * Receives a suspended computation's result, together with the context it runs in.
 */
package coroutines

interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
