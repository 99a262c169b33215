package util

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Short count text for profiles and videos, the same rule as Comment.likesCount: exact below
 * 10,000, then one decimal with a K, M, B... suffix ("12.3K"); a missing count shows "0".
 */
object NumberFormatter {
    @JvmStatic
    fun formatCount(count: Long?): String {
        if (count == null) return "0"
        if (count < 10_000) return "$count"
        val exp = (log10(count.toDouble()) / log10(1000.0)).toInt()
        return String.format("%s%c", DecimalFormat("0.#").format(count / 1000.0.pow(exp.toDouble())), "KMBTPE"[exp - 1])
    }
}
