/*
 * Holds a country's name, dial code, ISO code and optional flag.
 */
package tiktok.video.app.data.core

import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String,
    val dialCode: String,
    val isoCode: String = "",
    val flag: String?
)
