/*
 * Reads and writes the envelope object whose single key "data" holds notification settings, and
 * hands that value to the NotificationSettingsDataRS adapter. Any other key is skipped. A null or
 * absent "data" makes fromJson throw.
 */
package tiktok.video.app.data.notification.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NotificationSettingsRSJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSettingsRS>() {

    val options: Options = Options.of("data")

    /**
     * It is resolved through Moshi rather than constructed directly, so the inner object is parsed
     * by whichever adapter that Moshi instance provides for NotificationSettingsDataRS.
     */
    val dataRSAdapter: JsonAdapter<NotificationSettingsDataRS> =
        moshi.adapter<NotificationSettingsDataRS>(
            NotificationSettingsDataRS::class.java,
            emptySet(),
            "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettingsRS)"

    override fun fromJson(reader: JsonReader): NotificationSettingsRS {
        reader.beginObject()
        var dataRS: NotificationSettingsDataRS? = null

        // A repeated "data" key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    dataRS =
                        dataRSAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()

        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return NotificationSettingsRS(data = dataRS ?: throw missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettingsRS?) {
        if (value_ == null) {
            // A null value throws instead of being written as JSON null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataRSAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
