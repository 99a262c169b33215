package util

/**
 * Short display form of the counts the screens show: 999, 1.2K, 3.4M, 5.6B; a null count shows 0.
 */
object NumberFormatter {
    fun formatCount(count: Long?): String {
        val value = count ?: 0L
        if (value < 1000L) return value.toString()
        val units = arrayOf("K", "M", "B")
        var scaled = value.toDouble()
        var unit = -1
        while (scaled >= 1000.0 && unit < units.size - 1) {
            scaled /= 1000.0
            unit++
        }
        val text = String.format(java.util.Locale.US, "%.1f", Math.floor(scaled * 10) / 10)
        return text.removeSuffix(".0") + units[unit]
    }
}
