/*
 * Converts LoginRQ objects to and from JSON objects with snake_case keys, using Moshi's reader and
 * writer. fromJson reads each key once and finds its position in the options table. It stores each
 * value in a local, and after the object closes it checks that every non-null field arrived before
 * building the result. Whether a "username" key was seen decides the constructor: the primary one
 * if it was, otherwise a default-argument constructor found by reflection once and cached in
 * constructorRef. toJson writes the same seventeen keys back in a fixed order, through the
 * delegate adapters that fromJson also uses.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRQJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRQ>() {

  /**
   * Each name's position here is the index selectName returns, so it must match the when branches
   * in fromJson: 0 is "uid" and 16 is "username". Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "uid", "display_name", "email", "phone_number", "photo_url", "is_email_verified",
      "device_id", "device_type", "device_manufacturer",
      "device_product",
      "device_model", "device_os", "os_version", "app_version", "sign_up_type", "push_token",
      "username"
    )

  /**
   * One delegate serves every required string field, not only uid, and it never yields a value for
   * a valid non-null string.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Used by all five nullable string fields (email, phone_number, photo_url, push_token,
   * username), so JSON null becomes Kotlin null here instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * Adapters for the primitive boolean and int fields; results are held in boxed locals so "not
   * yet read" can be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEmailVerified")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "appVersion")

  /**
   * Cached reflective constructor taking the 17 properties, an int mask and a marker. Being
   * volatile, a reference written by one thread is seen by others; concurrent first calls may just
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRQ>? = null

  override fun fromJson(reader: JsonReader): LoginRQ {
    var deviceId: String? = null
    var pushToken: String? = null
    var username: String? = null
    // Bit 16 is cleared when "username" is present, so the default value is used otherwise
    var mask = -1
    reader.beginObject()
    // A null local means the key has not been seen yet; a required one still null after the loop
    // means its key was absent.
    var uid: String? = null
    var displayName: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var photoUrl: String? = null
    var isEmailVerified: Boolean? = null
    var deviceType: String? = null
    var manufacturer: String? = null
    var deviceProduct: String? = null
    var deviceModel: String? = null
    var deviceOs: String? = null
    var osVersion: String? = null
    var appVersion: Int? = null
    var signUpType: String? = null
    // Keys may come in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed whole, name and value, so the reader stays aligned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uid = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here with unexpectedNull, naming both
          // the Kotlin property and the JSON key. An absent key is reported later by
          // missingProperty.
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull(
              "displayName", "display_name", reader
            )
          }
        }
        // Nullable fields store whatever the delegate returns, null included, without a check.
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        4 -> photoUrl = nullableStringAdapter.fromJson(reader)
        5 -> {
          isEmailVerified = booleanAdapter.fromJson(reader)
          if (isEmailVerified == null) {
            throw Util.unexpectedNull(
              "isEmailVerified", "is_email_verified", reader
            )
          }
        }
        6 -> {
          deviceId = stringAdapter.fromJson(reader)
          if (deviceId == null) {
            throw Util.unexpectedNull("deviceId", "device_id", reader)
          }
        }
        7 -> {
          deviceType = stringAdapter.fromJson(reader)
          if (deviceType == null) {
            throw Util.unexpectedNull("deviceType", "device_type", reader)
          }
        }
        8 -> {
          manufacturer = stringAdapter.fromJson(reader)
          if (manufacturer == null) {
            throw Util.unexpectedNull(
              "manufacturer", "device_manufacturer", reader
            )
          }
        }
        9 -> {
          deviceProduct = stringAdapter.fromJson(reader)
          if (deviceProduct == null) {
            throw Util.unexpectedNull(
              "deviceProduct", "device_product", reader
            )
          }
        }
        10 -> {
          deviceModel = stringAdapter.fromJson(reader)
          if (deviceModel == null) {
            throw Util.unexpectedNull(
              "deviceModel", "device_model", reader
            )
          }
        }
        11 -> {
          deviceOs = stringAdapter.fromJson(reader)
          if (deviceOs == null) {
            throw Util.unexpectedNull("deviceOs", "device_os", reader)
          }
        }
        12 -> {
          osVersion = stringAdapter.fromJson(reader)
          if (osVersion == null) {
            throw Util.unexpectedNull("osVersion", "os_version", reader)
          }
        }
        13 -> {
          appVersion = intAdapter.fromJson(reader)
          if (appVersion == null) {
            throw Util.unexpectedNull("appVersion", "app_version", reader)
          }
        }
        14 -> {
          signUpType = stringAdapter.fromJson(reader)
          if (signUpType == null) {
            throw Util.unexpectedNull(
              "signUpType", "sign_up_type", reader
            )
          }
        }
        15 -> pushToken = nullableStringAdapter.fromJson(reader)
        16 -> {
          username = nullableStringAdapter.fromJson(reader)
          // -65537 is -1 with only bit 16 cleared (0xFFFEFFFF), and username is parameter 16
          // counting from 0. The mask changes even when the value is null, so "username": null
          // still takes the primary-constructor path.
          mask = -65537
        }
      }
    }
    reader.endObject()
    // This mask value means username was read, so every argument is known and the primary
    // constructor is called directly. Required fields are checked in declaration order, so the
    // first absent one is the one reported.
    return if (mask == -65537) {
      if (uid == null) {
        throw Util.missingProperty("uid", "uid", reader)
      }
      if (displayName == null) {
        throw Util.missingProperty("displayName", "display_name", reader)
      }
      if (isEmailVerified == null) {
        throw Util.missingProperty(
          "isEmailVerified", "is_email_verified", reader
        )
      }
      if (deviceId == null) {
        throw Util.missingProperty("deviceId", "device_id", reader)
      }
      if (deviceType == null) {
        throw Util.missingProperty("deviceType", "device_type", reader)
      }
      if (manufacturer == null) {
        throw Util.missingProperty(
          "manufacturer", "device_manufacturer", reader
        )
      }
      if (deviceProduct == null) {
        throw Util.missingProperty(
          "deviceProduct", "device_product", reader
        )
      }
      if (deviceModel == null) {
        throw Util.missingProperty(
          "deviceModel", "device_model", reader
        )
      }
      if (deviceOs == null) {
        throw Util.missingProperty("deviceOs", "device_os", reader)
      }
      if (osVersion == null) {
        throw Util.missingProperty("osVersion", "os_version", reader)
      }
      if (appVersion == null) {
        throw Util.missingProperty("appVersion", "app_version", reader)
      }
      if (signUpType == null) {
        throw Util.missingProperty(
          "signUpType", "sign_up_type", reader
        )
      }
      LoginRQ(
        uid = uid,
        displayName = displayName,
        email = email,
        phoneNumber = phoneNumber,
        photoUrl = photoUrl,
        isEmailVerified = isEmailVerified,
        deviceId = deviceId,
        deviceType = deviceType,
        manufacturer = manufacturer,
        deviceProduct = deviceProduct,
        deviceModel = deviceModel,
        deviceOs = deviceOs,
        osVersion = osVersion,
        appVersion = appVersion,
        signUpType = signUpType,
        pushToken = pushToken,
        username = username
      )
    } else {
      // Reading the volatile field into a local means it is read once per call; the lookup below
      // runs only while nothing is cached.
      var constructorRef = constructorRef
      if (constructorRef == null) {
        // The list must match LoginRQ's synthetic default-argument constructor exactly: the 17
        // property types in declaration order, Integer.TYPE for the mask, then the marker class.
        // Adding, removing or reordering LoginRQ properties without updating it makes
        // getDeclaredConstructor throw NoSuchMethodException.
        constructorRef = LoginRQ::class.java.getDeclaredConstructor(
          *arrayOf<Class<*>?>(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          )
        )
        this.constructorRef = constructorRef
      }
      // Arguments follow the same order. Required values are checked inline by the elvis throws,
      // and the mask tells the constructor which parameters take their declared defaults. The
      // trailing null fills the marker slot.
      constructorRef!!.newInstance(
        *arrayOf<Any?>(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          displayName
            ?: throw Util.missingProperty(
              "displayName", "display_name", reader
            ),
          email, phoneNumber, photoUrl,
          isEmailVerified ?: throw Util.missingProperty(
            "isEmailVerified", "is_email_verified", reader
          ),
          deviceId ?: throw Util.missingProperty(
            "deviceId", "device_id", reader
          ),
          deviceType ?: throw Util.missingProperty(
            "deviceType", "device_type", reader
          ),
          manufacturer
            ?: throw Util.missingProperty(
              "manufacturer", "device_manufacturer", reader
            ),
          deviceProduct
            ?: throw Util.missingProperty(
              "deviceProduct", "device_product", reader
            ),
          deviceModel ?: throw Util.missingProperty(
            "deviceModel", "device_model", reader
          ),
          deviceOs ?: throw Util.missingProperty(
            "deviceOs", "device_os", reader
          ),
          osVersion ?: throw Util.missingProperty(
            "osVersion", "os_version", reader
          ),
          appVersion ?: throw Util.missingProperty(
            "appVersion", "app_version", reader
          ),
          signUpType ?: throw Util.missingProperty(
            "signUpType", "sign_up_type", reader
          ),
          pushToken, username, Integer.valueOf(
            mask
          ), null
        )
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: LoginRQ?
  ) {
    // Only a non-null LoginRQ is accepted; a nullable one must go through nullSafe(), which writes
    // null before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    // The nullable fields pass through nullableStringAdapter, which may write JSON null. With
    // Moshi's serializeNulls off, as it is by default, the writer then drops that key entirely.
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("photo_url")
    nullableStringAdapter.toJson(writer, value.photoUrl)
    writer.name("is_email_verified")
    booleanAdapter.toJson(writer, value.isEmailVerified)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("device_type")
    stringAdapter.toJson(writer, value.deviceType)
    writer.name("device_manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("device_product")
    stringAdapter.toJson(writer, value.deviceProduct)
    writer.name("device_model")
    stringAdapter.toJson(writer, value.deviceModel)
    writer.name("device_os")
    stringAdapter.toJson(writer, value.deviceOs)
    writer.name("os_version")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("app_version")
    // appVersion is a primitive Int on LoginRQ and is boxed to match the delegate's type.
    intAdapter.toJson(writer, Integer.valueOf(value.appVersion))
    writer.name("sign_up_type")
    stringAdapter.toJson(writer, value.signUpType)
    writer.name("push_token")
    nullableStringAdapter.toJson(writer, value.pushToken)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(LoginRQ)"
  }
}
