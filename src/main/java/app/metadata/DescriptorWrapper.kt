/*
 * Wraps multi-character signatures as "L…;" and leaves one-character signatures unchanged; for
 * example, "a/B" becomes "La/B;".
 */
package app.metadata

object DescriptorWrapper : (String) -> String {
    override fun invoke(signature: String): String {
        return if (signature.length > 1) "L$signature;" else signature
    }
}
