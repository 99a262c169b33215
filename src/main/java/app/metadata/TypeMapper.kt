package app.metadata

import jh.z_2
import tf.e_2

interface TypeMapper<T> {

    fun resolveClassId(classId: z_2): z_2

    fun describeType(type: e_2): String

    fun recordType(classId: z_2?, type: e_2?)

    fun readType(type: e_2?): T

    /**
     * Nullable entries are allowed in the input, and the result may be null.
     */
    fun findCommonSuperclass(classIds: Collection<z_2?>): z_2?

    fun describeTypeName(type: e_2?): String?
}
