/*
 * Only a true flag gives true; false and null both give false.
 */
package convert

/**
 * Reads the backend's optional flags: a missing (null) flag counts as false.
 */
object BooleanConverter {
    fun toBoolean(value: Boolean?): Boolean = value ?: false
}
