package util

// A null answer counts as not true, like false.
fun Boolean?.isNotTrue(): Boolean = this != true
