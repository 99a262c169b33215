/*
 * Base for context elements whose key is set at construction and cannot be overridden.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key

abstract class ContextElement(
    final override val key: Key<*>
) : Element
