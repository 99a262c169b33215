/*
 * Holds one signature string, with equality and hashing based on its value.
 */
package app.metadata

data class MemberSignature(val signature: String)
