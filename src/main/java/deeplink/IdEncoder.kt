/*
 * Converts between the digits of an id and link-safe Base64 text. readId accepts either form.
 */
package deeplink

import android.util.Base64
import timber.log.Timber

/**
 * Turns the numeric id a shared link carries into the token written in the link, and back:
 * URL-safe Base64 of the id's digits, so the link does not show the plain id.
 */
object IdEncoder {
    /**
     * URL_SAFE uses - and _ instead of + and /. Together with no padding and no line breaks, the
     * token fits into a path segment as it is: "42" encodes to "NDI".
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun encode(id: String): String = Base64.encodeToString(id.toByteArray(Charsets.UTF_8), FLAGS)

    /** Throws when the token is not Base64 or does not hold a number. */
    fun decode(token: String): Int = String(Base64.decode(token, FLAGS), Charsets.UTF_8).toInt()

    /**
     * A link's id as ShowNotificationCoroutine reads it: a plain number as it stands, else a token
     * decoded; null (logged) when it is neither.
     */
    fun readId(token: String): Int? =
        token.toIntOrNull() ?: runCatching { decode(token) }.onFailure { Timber.e(it) }.getOrNull()
}
