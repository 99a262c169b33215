package tiktok.video.app.ui.report.model

import androidx.annotation.Keep

/**
 * Enumeration of the type of entities which can be reported.
 *
 * @property key Identifier string for the report type.
 */
@Keep
enum class ReportType(val key: String) {
    /**
     * Keys are lowercase strings distinct from the constant names; lookups by key must not rely on
     * the enum name.
     */
    USER("user"),
    VIDEO("video"),
    SOUND("sound"),
    COMMENT("comment")
}
