/*
 * Holds one country entry read from JSON: its name, dial code and optional flag, plus an ISO code
 * that is empty when absent.
 */
package tiktok.video.app.data.core.remote

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CountryCodeRS(
    @Json(name = "name")
    val name: String,

    @Json(name = "dialCode")
    val dialCode: String,

    @Json(name = "isoCode")
    val isoCode: String = "",

    @Json(name = "flag")
    val flag: String?,
)
