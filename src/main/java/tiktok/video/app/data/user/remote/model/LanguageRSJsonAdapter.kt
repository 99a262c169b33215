/*
 * Converts LanguageRS to and from JSON objects with Moshi. The three delegate adapters are fetched
 * from the Moshi instance once, at construction, and both directions share them. fromJson matches
 * each key against the options list by index and keeps the values in local nullable variables.
 * Once the object is closed, it builds LanguageRS and throws if code, name or nativename was never
 * seen. toJson writes all five keys in a fixed order, under the same names that fromJson reads.
 */
package tiktok.video.app.data.user.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class LanguageRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageRS>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this order; for example, "nativename" is 3.
     */
    private val options = Options.of(
        "code",
        "name",
        "initial_char",
        "nativename",
        "filtered_language"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )
    /**
     * The value read through this adapter is stored without a null check, so nativeCode can end up
     * null.
     */
    private val nativeCodeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nativeCode"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a null read here passes straight through to
     * isChecked.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isChecked"
    )

    override fun fromJson(reader: JsonReader): LanguageRS {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var nativeCode: String? = null
        var nativeName: String? = null
        var isFilteredLanguage: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "code", "code", reader
                        )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "name", "name", reader
                        )
                }

                2 -> {
                    nativeCode = nativeCodeAdapter.fromJson(reader)
                }

                3 -> {
                    nativeName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "nativeName", "nativename", reader
                        )
                }

                4 -> {
                    isFilteredLanguage = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null was already rejected with unexpectedNull; missingProperty covers a key
        // that never appeared. For example, {"code":"en","name":"English"} fails here on
        // nativeName.
        return LanguageRS(
            code = code ?: throw missingProperty("code", "code", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            nativeCode = nativeCode,
            nativeName = nativeName
                ?: throw missingProperty("nativeName", "nativename", reader),
            isChecked = isFilteredLanguage,
        )
    }

    override fun toJson(writer: JsonWriter, value: LanguageRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("initial_char")
        nativeCodeAdapter.toJson(writer, value.nativeCode)
        writer.name("nativename")
        stringAdapter.toJson(writer, value.nativeName)
        writer.name("filtered_language")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }

    /**
     * The 35 is only the starting capacity of the builder.
     */
    override fun toString(): String {
        return StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("LanguageRS")
            .append(')')
            .toString()
    }
}
