package booleans

/** True only for a non-null true; a null (not yet loaded) value counts as not true. */
fun Boolean?.isTrue(): Boolean = this == true

/** True unless the value is a non-null true, so a null (not yet loaded) value counts as false. */
fun Boolean?.isFalse(): Boolean = this != true
