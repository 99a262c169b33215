/*
 * Converts GuestLoginRQ to and from JSON, sharing one nullable string adapter for the eight string
 * properties and a boxed integer adapter for user_id. fromJson records in a bitmask which keys it
 * saw. It then builds the object through the primary constructor when all nine keys were present.
 * Otherwise it uses the Kotlin defaults constructor, found by reflection, which gives absent
 * properties their declared null defaults. toJson writes all nine names every time, emitting null
 * for unset values.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GuestLoginRQJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuestLoginRQ>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("device_id", "user_id",
      "device_type", "device_manufacturer", "device_product", "device_model", "device_os",
      "os_version", "push_token")

  /**
   * One adapter serves all eight string properties, since they share the type String? and carry no
   * qualifier annotations.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  @JvmField
  val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  @Volatile
  @JvmField
  var constructorRef: Constructor<GuestLoginRQ>? = null

  override fun fromJson(reader: JsonReader): GuestLoginRQ {
    var deviceId: String? = null
    var userId: Int? = null
    var deviceType: String? = null
    var deviceManufacturer: String? = null
    var deviceProduct: String? = null
    var deviceModel: String? = null
    var deviceOs: String? = null
    var osVersion: String? = null
    var pushToken: String? = null
    // Starts with all bits set. Bit i is cleared when key i of options is read, so a bit still set
    // marks a property that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null stays
          // null rather than counting as absent.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          deviceType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          deviceManufacturer = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          deviceProduct = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deviceModel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          deviceOs = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          osVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          pushToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties present: call the primary constructor directly.
    return if (mask0 == 0xfffffe00.toInt()) {
      GuestLoginRQ(
          deviceId = deviceId,
          userId = userId,
          deviceType = deviceType,
          deviceManufacturer = deviceManufacturer,
          deviceProduct = deviceProduct,
          deviceModel = deviceModel,
          deviceOs = deviceOs,
          osVersion = osVersion,
          pushToken = pushToken
      )
    } else {
      // The parameter types mirror the nine properties, plus the int mask and
      // DefaultConstructorMarker of the Kotlin defaults constructor. They must change whenever the
      // GuestLoginRQ properties change.
      val localConstructor = constructorRef ?: GuestLoginRQ::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }
      // Example: if only device_id and push_token were read, bits 0x2 through 0x80 stay set, so
      // those seven properties receive their null defaults.
      localConstructor.newInstance(
          deviceId,
          userId,
          deviceType,
          deviceManufacturer,
          deviceProduct,
          deviceModel,
          deviceOs,
          osVersion,
          pushToken,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GuestLoginRQ?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("user_id")
    integerAdapter.toJson(writer, value_.userId)
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("device_manufacturer")
    stringAdapter.toJson(writer, value_.deviceManufacturer)
    writer.name("device_product")
    stringAdapter.toJson(writer, value_.deviceProduct)
    writer.name("device_model")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("device_os")
    stringAdapter.toJson(writer, value_.deviceOs)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("push_token")
    stringAdapter.toJson(writer, value_.pushToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GuestLoginRQ)"
}
