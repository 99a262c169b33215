/*
 * Reads and writes ReportReasonRS, mapping reporting_code to reasonCode and reporting_content to
 * reason. Both fields are required: a null value throws unexpectedNull while reading, and an
 * absent key throws missingProperty after endObject. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package tiktok.video.app.data.report.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReportReasonRSJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportReasonRS>() {

    /**
     * Index 0 feeds reasonCode and index 1 feeds reason in fromJson.
     */
    val options: Options = Options.of("reporting_code", "reporting_content")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "reasonCode")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(ReportReasonRS)"

    override fun fromJson(reader: JsonReader): ReportReasonRS {
        reader.beginObject()

        var reasonCode: Int? = null
        var reason: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> reasonCode =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull("reasonCode", "reporting_code", reader)

                1 -> reason =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("reason", "reporting_content", reader)
            }
        }

        reader.endObject()

        // Both checks run before the constructor, so no ReportReasonRS is created with a field
        // left unset.
        return ReportReasonRS(
            reasonCode = reasonCode ?: throw missingProperty("reasonCode", "reporting_code", reader),
            reason = reason ?: throw missingProperty("reason", "reporting_content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportReasonRS?) {
        // A null value throws; otherwise both keys are always written under their JSON names.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("reporting_code")
        intAdapter.toJson(writer, value_.reasonCode)
        writer.name("reporting_content")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
