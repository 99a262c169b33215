/*
 * Converts SubmitReportRQ to and from a JSON object whose snake_case keys map to differently named
 * properties. fromJson matches keys by index through options and rejects null or absent values for
 * the four required fields. It records in mask0 which of the three nullable fields appeared. When
 * all three appear it calls the constructor directly; otherwise it uses a cached reflective
 * constructor so the class supplies defaults. toJson writes all seven keys in options order.
 */
package tiktok.video.app.data.report.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SubmitReportRQJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitReportRQ>() {
    /**
     * The position of each name here is the value selectName returns below, so adding or
     * reordering names means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "type_id",
        "report_reason_code", "report_reason_text", "description", "email", "phone_number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "typeId")

    /**
     * Serves description, email and phone, which may be absent or null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<SubmitReportRQ>? = null

    /**
     * If a key repeats in the JSON, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SubmitReportRQ {
        var type: String? = null
        var typeId: Int? = null
        var reasonCode: String? = null
        var reason: String? = null
        var description: String? = null
        var email: String? = null
        var phone: String? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // fails later with missingProperty.
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    typeId = intAdapter.fromJson(reader)
                    if (typeId == null) {
                        throw unexpectedNull("typeId", "type_id", reader)
                    }
                }
                2 -> {
                    reasonCode = stringAdapter.fromJson(reader)
                    if (reasonCode == null) {
                        throw unexpectedNull("reasonCode", "report_reason_code", reader)
                    }
                }
                3 -> {
                    reason = stringAdapter.fromJson(reader)
                    if (reason == null) {
                        throw unexpectedNull("reason", "report_reason_text", reader)
                    }
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4, which is description's parameter index; an explicit null still
                    // counts as present.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, meaning all three optional keys were
        // seen. Example: description and email without phone_number leaves 0xffffffcf, so the else
        // branch runs and phone takes its default.
        return if (mask0 == 0xffffff8f.toInt()) {
            SubmitReportRQ(
                type = type ?: throw missingProperty("type", "type", reader),
                typeId = typeId ?: throw missingProperty("typeId", "type_id", reader),
                reasonCode = reasonCode ?: throw missingProperty("reasonCode",
                    "report_reason_code", reader),
                reason = reason ?: throw missingProperty("reason", "report_reason_text", reader),
                description = description,
                email = email,
                phone = phone
            )
        } else {
            // The signature lists the seven properties plus an int mask and
            // DEFAULT_CONSTRUCTOR_MARKER, matching Kotlin's synthetic default-argument
            // constructor; a set bit tells it to use that parameter's default.
            val localConstructor: Constructor<SubmitReportRQ> = this.constructorRef ?:
                    SubmitReportRQ::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, and the required fields are still
            // checked before the call.
            localConstructor.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                typeId ?: throw missingProperty("typeId", "type_id", reader),
                reasonCode ?: throw missingProperty("reasonCode", "report_reason_code", reader),
                reason ?: throw missingProperty("reason", "report_reason_text", reader),
                description,
                email,
                phone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SubmitReportRQ?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Property names differ from keys, for example reason is written as report_reason_text.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("type_id")
        intAdapter.toJson(writer, value.typeId)

        writer.name("report_reason_code")
        stringAdapter.toJson(writer, value.reasonCode)

        writer.name("report_reason_text")
        stringAdapter.toJson(writer, value.reason)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * 31 is only the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(SubmitReportRQ)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("SubmitReportRQ")
        append(')')
    }
}
