package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Stateless function object; every call delegates to isCaptured.
 */
object ApproximationMapper : (UnwrappedType) -> Any? {
    override operator fun invoke(it: UnwrappedType): Any? = CapturedTypeConstructorKt.isCaptured(it)
}
