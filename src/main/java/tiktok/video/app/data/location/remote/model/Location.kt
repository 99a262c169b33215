/*
 * Holds one address record read from and written to a JSON object whose snake_case keys map to
 * these properties. Country code and name must be present; the other strings default to null and
 * the coordinates to 0.0.
 */
package tiktok.video.app.data.location.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "country_code")
    val countryCode: String,

    @Json(name = "country_name")
    val countryName: String,

    @Json(name = "street_number")
    val streetNumber: String? = null,

    @Json(name = "route")
    val route: String? = null,

    @Json(name = "locality")
    val locality: String? = null,

    @Json(name = "administrative_area_level_2")
    val administrativeAreaLevel2: String? = null,

    @Json(name = "administrative_area_level_1")
    val administrativeAreaLevel1: String? = null,

    @Json(name = "place_id")
    val placeId: String? = null,

    @Json(name = "plus_code")
    val plusCode: String? = null,

    @Json(name = "postal_code")
    val postalCode: String? = null,

    @Json(name = "latitude")
    val latitude: Double = 0.0,

    @Json(name = "longitude")
    val longitude: Double = 0.0
)
