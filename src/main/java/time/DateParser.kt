package time

import java.time.OffsetDateTime

/**
 * Reads the backend's ISO-8601 timestamps ("2024-01-31T10:15:30Z" or with an offset).
 */
object DateParser {
    fun parse(text: String): OffsetDateTime = OffsetDateTime.parse(text)
}
