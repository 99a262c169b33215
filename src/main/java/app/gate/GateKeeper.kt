/*
 * Pairs a name with a boolean; equality and hashing use both fields.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)
