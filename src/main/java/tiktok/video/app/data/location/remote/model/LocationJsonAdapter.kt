/*
 * Converts Location to and from JSON with Moshi's streaming reader and writer. fromJson reads keys
 * in any order into local variables and records in a bit mask which optional fields appeared. It
 * then either calls the constructor directly or calls Location's defaults constructor through
 * reflection, caching the looked-up Constructor across calls. toJson writes all twelve keys in a
 * fixed order.
 */
package tiktok.video.app.data.location.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * Index positions here are the case numbers in fromJson's when block, so the order of names must
   * match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "country_name",
      "street_number", "route", "locality", "administrative_area_level_2",
      "administrative_area_level_1", "place_id", "plus_code", "postal_code", "latitude",
      "longitude")

  /**
   * Used for both required fields, country_code and country_name.
   */
  private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  /**
   * Shared by all eight optional string fields.
   */
  private val streetNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streetNumber")

  /**
   * Shared by latitude and longitude.
   */
  private val latitudeAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Location>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  /**
   * Fails when a required key is absent or any non-string field is explicitly null.
   */
  override fun fromJson(reader: JsonReader): Location {
    var countryCode: String? = null
    var countryName: String? = null
    var streetNumber: String? = null
    var route: String? = null
    var locality: String? = null
    var administrativeAreaLevel2: String? = null
    var administrativeAreaLevel1: String? = null
    var placeId: String? = null
    var plusCode: String? = null
    var postalCode: String? = null
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    // Starts with all bits set; reading an optional field clears the bit at its constructor
    // parameter index, e.g. street_number is parameter 2, so 0xfffffffb clears bit 2 (value 4).
    // Bits still set mark parameters that take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unrecognised keys and their values are skipped, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here throws at once; an absent key is caught later by
          // missingProperty.
          countryCode = this.countryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        1 -> {
          countryName = this.countryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "country_name", reader)
        }
        2 -> {
          streetNumber = this.streetNumberAdapter.fromJson(reader)
          // An explicit null still clears the bit, giving the same null the default would.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          route = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locality = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          administrativeAreaLevel2 = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          administrativeAreaLevel1 = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          placeId = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          plusCode = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          postalCode = this.streetNumberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // Unlike the string fields, a JSON null for a coordinate is rejected.
          latitude = this.latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          longitude = this.latitudeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff003 has bits 2 to 11 cleared, meaning all ten optional fields appeared; bits 0 and 1
    // belong to the required fields and are never cleared.
    if (mask0 == 0xfffff003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Location(
          countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
              reader),
          countryName = countryName ?: throw Util.missingProperty("countryName", "country_name",
              reader),
          streetNumber = streetNumber,
          route = route,
          locality = locality,
          administrativeAreaLevel2 = administrativeAreaLevel2,
          administrativeAreaLevel1 = administrativeAreaLevel1,
          placeId = placeId,
          plusCode = plusCode,
          postalCode = postalCode,
          latitude = latitude!!,
          longitude = longitude!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (invokes the kotlin default
      // constructor)
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<Location> = this.constructorRef ?:
          Location::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.java,
              DefaultConstructorMarker::class.java).also {
              // The lookup happens once per adapter instance; later calls reuse the stored
              // Constructor.
              this.constructorRef = it
          }
      // The trailing mask tells the constructor which arguments to replace with defaults; for
      // example, a missing latitude passes 0.0 with bit 10 still set, so the declared default is
      // used.
      return localConstructor.newInstance(
          countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
          countryName ?: throw Util.missingProperty("countryName", "country_name", reader),
          streetNumber,
          route,
          locality,
          administrativeAreaLevel2,
          administrativeAreaLevel1,
          placeId,
          plusCode,
          postalCode,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      // This adapter accepts only non-null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional strings are passed as they are, so a null value goes to the string adapter and the
    // writer's own null handling.
    writer.beginObject()
    writer.name("country_code")
    this.countryCodeAdapter.toJson(writer, value_.countryCode)
    writer.name("country_name")
    this.countryCodeAdapter.toJson(writer, value_.countryName)
    writer.name("street_number")
    this.streetNumberAdapter.toJson(writer, value_.streetNumber)
    writer.name("route")
    this.streetNumberAdapter.toJson(writer, value_.route)
    writer.name("locality")
    this.streetNumberAdapter.toJson(writer, value_.locality)
    writer.name("administrative_area_level_2")
    this.streetNumberAdapter.toJson(writer, value_.administrativeAreaLevel2)
    writer.name("administrative_area_level_1")
    this.streetNumberAdapter.toJson(writer, value_.administrativeAreaLevel1)
    writer.name("place_id")
    this.streetNumberAdapter.toJson(writer, value_.placeId)
    writer.name("plus_code")
    this.streetNumberAdapter.toJson(writer, value_.plusCode)
    writer.name("postal_code")
    this.streetNumberAdapter.toJson(writer, value_.postalCode)
    writer.name("latitude")
    this.latitudeAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    this.latitudeAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
