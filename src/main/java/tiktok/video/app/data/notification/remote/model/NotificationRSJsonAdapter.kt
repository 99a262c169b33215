/*
 * Converts NotificationRS to and from JSON with Moshi, matching field names against a fixed
 * options table on read and writing them back under the same snake_case names. fromJson gathers
 * each field into a local and records in an int bitmask which of the two defaulted properties,
 * type and isRead, appeared. It then builds the object through the primary constructor when both
 * appeared. Otherwise it uses the reflected default-arguments constructor, which takes the mask
 * and fills in defaults for the missing ones. That constructor is cached in a volatile field
 * shared across calls.
 */
package tiktok.video.app.data.notification.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [NotificationRS].
 */
class NotificationRSJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationRS>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "deeplink",
        "created_at",
        "updated_at",
        "deleted_at",
        "title",
        "body",
        "image",
        "video_thumbnail",
        "type",
        "is_read"
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "id"
        )
    /**
     * This one nullable String adapter serves all eight optional text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "deeplink"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRead")
    @Volatile
    private var constructorRef: Constructor<NotificationRS>? = null
    override fun fromJson(reader: JsonReader): NotificationRS {
        var id: Long? = null
        var deeplink: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var title: String? = null
        var body: String? = null
        var image: String? = null
        var videoThumbnail: String? = null
        // type and isRead start non-null because the defaults constructor takes them as primitive
        // parameters, so a null would fail in newInstance even though their values are ignored
        // while their mask bit is set.
        var type: Int? = 0
        var isRead: Boolean? = false
        // All bits set means every parameter still asks for its default; bit n stands for
        // constructor parameter n, counting from 0 at id.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected here, while a missing id is
                    // reported after the object ends as missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> deeplink = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> updatedAt = nullableStringAdapter.fromJson(reader)
                4 -> deletedAt = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> body = nullableStringAdapter.fromJson(reader)
                7 -> image = nullableStringAdapter.fromJson(reader)
                8 -> videoThumbnail = nullableStringAdapter.fromJson(reader)
                9 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Clearing bit 9 marks type, parameter index 9, as supplied by the JSON.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    isRead = booleanAdapter.fromJson(reader)
                    if (isRead == null) {
                        throw Util.unexpectedNull("isRead", "is_read", reader)
                    }
                    mask = mask and 0x400.inv()
                }
                else -> {
                    // No-op.
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor can be used directly
        if (mask == -1537) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return NotificationRS(
                id = id,
                deeplink = deeplink,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                title = title,
                body = body,
                image = image,
                videoThumbnail = videoThumbnail,
                type = type!!,
                isRead = isRead!!,
            )
        } else {
            // The signature lists the eleven property types, then an Int mask and the marker type,
            // which is the form of the extra constructor that backs Kotlin default arguments.
            val localConstructor: Constructor<NotificationRS> =
                this.constructorRef ?:
                NotificationRS::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            // For example, if is_read is absent, the mask ends as -513 with bit 10 still set, so
            // the constructor uses false for isRead and takes type from the JSON; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                id,
                deeplink,
                createdAt,
                updatedAt,
                deletedAt,
                title,
                body,
                image,
                videoThumbnail,
                type,
                isRead,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order under the same names the options table reads, so
        // toJson output parses back through fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("video_thumbnail")
        nullableStringAdapter.toJson(writer, value.videoThumbnail)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value.isRead)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationRS)"
    }
}
