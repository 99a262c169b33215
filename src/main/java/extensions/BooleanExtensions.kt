package extensions

/**
 * A missing (null) flag counts as false.
 */
fun Boolean?.asBoolean(): Boolean = this ?: false
