/*
 * Immutable settings for resolving a Java type; a variant is made by copying with one field
 * changed.
 */
package app.types.attr

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

/**
 * Only the usage is required; the rest default to inflexible, false, and null.
 */
data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {
    /**
     * Returns a copy with just the flexibility replaced, leaving this instance unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility) =
        copy(flexibility = flexibility)
}
