/*
 * Maps null and false to true, and true to false; for example, test(null) returns true.
 */
package b5

/**
 * The feed's ad check: true unless the value is true, so an ad loads while the list holds no
 * more ads than its videos allow for, and a missing answer (no list yet) does not stop it.
 */
object BooleanChecks {
    @JvmStatic
    fun test(value: Boolean?): Boolean = value != true
}
