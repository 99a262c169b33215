/*
 * Type substitution that replaces each captured type constructor with the projection it captured.
 * A star projection is turned into an out-projection of its type; for example, a captured star
 * with type T becomes out T, while any other captured projection is returned as it is.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class ProjectionSubstitution : TypeConstructorSubstitution() {
    /**
     * Only CapturedTypeConstructor keys are substituted; every other key yields null.
     */
    override fun get(key: TypeConstructor): TypeProjection? = when (key) {
        is CapturedTypeConstructor -> if (key.projection.isStarProjection) TypeProjectionImpl(Variance.OUT_VARIANCE, key.projection.type) else key.projection
        else -> null
    }
}
