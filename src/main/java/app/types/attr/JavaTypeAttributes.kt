package app.types.attr

import jh.g0_2
import tf.u0_2

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<u0_2>? = null,
    val defaultType: g0_2? = null
) {
    /**
     * Returns a copy; the receiver and its other fields are left unchanged.
     */
    fun withFlexibility(flexibility: JavaTypeFlexibility) =
        copy(flexibility = flexibility)
}
