/*
 * Defines how Kotlin types and class descriptors are resolved, described and recorded, and read
 * into a caller-chosen result type T.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeMapper<T> {

    fun resolveClassId(classId: KotlinType): KotlinType

    fun describeType(type: ClassDescriptor): String

    fun recordType(classId: KotlinType?, type: ClassDescriptor?)

    fun readType(type: ClassDescriptor?): T

    fun findCommonSuperclass(classIds: Collection<KotlinType?>): KotlinType?

    fun describeTypeName(type: ClassDescriptor?): String?
}
