/*
 * Reads and writes ProblemTypeRS as a JSON object with the keys id and name, skipping any other
 * keys. id must be present and non-null. name may be absent or null, and in both cases ends up
 * null.
 */
package tiktok.video.app.data.report.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProblemTypeRSJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProblemTypeRS>() {

    val options: Options = Options.of("id", "name")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * This adapter is nullable, so a JSON null for name is accepted instead of throwing.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ProblemTypeRS)"

    override fun fromJson(reader: JsonReader): ProblemTypeRS {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // No null check here, unlike id.
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // A missing id throws only after the object has been fully read.
        return ProblemTypeRS(id = id ?: throw missingProperty("id", "id", reader), name = name)
    }

    override fun toJson(writer: JsonWriter, value_: ProblemTypeRS?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        // name goes through the nullable adapter even when it is null, so writing never fails on
        // it.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
