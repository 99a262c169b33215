/*
 * Converts CountryCodeRS to and from JSON with Moshi. fromJson matches keys against a fixed option
 * list and skips unknown keys. It reads name, dialCode and isoCode through one shared String
 * adapter and flag through a nullable one. A bit mask records whether isoCode was read; if it was
 * not, the object is built through the Kotlin defaults constructor so isoCode takes its default.
 * toJson writes all four fields back under the same keys.
 */
package tiktok.video.app.data.core.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryCodeRSJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodeRS>() {
    /**
     * selectName returns the index of a key in this list, so the order must match the when
     * branches 0 to 3 below.
     */
    private val options: Options = Options.of("name", "dialCode", "isoCode", "flag")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val flagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "flag")

    /**
     * Looked up by reflection the first time an object lacks isoCode and reused afterwards;
     * volatile so a value stored by one thread is seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<CountryCodeRS>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CountryCodeRS")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): CountryCodeRS {
        var name: String? = null
        var dialCode: String? = null
        var isoCode: String? = null
        var flag: String?
        var mask0 = -1
        flag = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value throws here, while a key that never appears
                // throws missingProperty only when the object is built.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> dialCode = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialCode",
                        "dialCode", reader)
                2 -> {
                    isoCode = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCode",
                            "isoCode", reader)
                    // Clears bit 2, the bit for isoCode as the third constructor parameter, so the
                    // mask goes from -1 to 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> flag = flagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"name":"France","dialCode":"+33"} never reaches branch 2, so mask0 stays -1,
        // the else branch runs, isoCode becomes the empty default and flag stays null.
        if (mask0 == 0xfffffffb.toInt()) {
// All parameters with defaults are set, invoke the constructor directly
            return CountryCodeRS(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                dialCode = dialCode ?: throw Util.missingProperty("dialCode", "dialCode", reader),
                isoCode = isoCode as String,
                flag = flag
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor = this.cachedConstructor ?:
                    CountryCodeRS::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it
                    }

            // Bit 2 still set in mask0 makes this constructor ignore the null isoCode passed here
            // and use its default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(name ?: throw Util.missingProperty("name", "name",
            reader), dialCode ?: throw Util.missingProperty("dialCode", "dialCode", reader), isoCode,
            flag,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CountryCodeRS?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
        writer.name("dialCode")
    nameAdapter.toJson(writer, value.dialCode)
        writer.name("isoCode")
    nameAdapter.toJson(writer, value.isoCode)
        writer.name("flag")
    flagAdapter.toJson(writer, value.flag)
        writer.endObject()
    }
}
