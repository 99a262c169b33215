/*
 * Converts JSON objects to HashTagRS values and back for the nine keys in options. fromJson reads
 * each key through an adapter picked by its index and records in mask which of the five defaulted
 * properties appeared. Once the object closes, the mask chooses the primary constructor or a
 * reflective one that fills in class defaults, cached after its first lookup. toJson writes all
 * nine properties in options order.
 */
package tiktok.video.app.data.hashtag.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tiktok.video.app.data.competition.remote.model.CompetitionRS

class HashTagRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTagRS>() {
    /**
     * The branch numbers in fromJson are positions in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "tag", "videos_count", "video_views_count", "video_likes_count", "created_at",
        "updated_at", "deleted_at", "competitions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val tagAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tag")

    /**
     * One long adapter serves all three counters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "videosCount")

    /**
     * Shared by the three timestamps. The code treats a null result as possible: tag throws on it,
     * while the timestamps keep it.
     */
    private val createdAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    private val competitionsAdapter: JsonAdapter<List<CompetitionRS>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompetitionRS::class.java),
            emptySet(), "competitions")

    @Volatile
    private var cachedConstructor: Constructor<HashTagRS>? = null

    override fun fromJson(reader: JsonReader): HashTagRS {
        // The counters start at 0L placeholders because the reflective constructor takes them as
        // primitive longs, which reject null; the mask decides whether the class default of 0
        // replaces them.
        var videosCount: Long? = 0L
        var videoViewsCount: Long? = 0L
        var videoLikesCount: Long? = 0L
        reader.beginObject()
        // Bits 1 to 4 and 8 are the constructor positions of tag, the three counts and
        // competitions, and each is cleared as its key is read; every other bit stays set.
        var mask = -1
        var id: Int? = null
        var tag: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var competitions: List<CompetitionRS>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id has no default, so a JSON null throws here and an absent key throws once
                    // the object ends.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    tag = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                            "tag", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    videosCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videosCount","videos_count", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    videoViewsCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoViewsCount","video_views_count", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    videoLikesCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoLikesCount","video_likes_count", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The timestamps have no mask bit and no default, so an absent key leaves
                    // null, the same as an explicit JSON null.
                    createdAt = createdAtAdapter.fromJson(reader)
                }
                6 -> {
                    updatedAt = createdAtAdapter.fromJson(reader)
                }
                7 -> {
                    deletedAt = createdAtAdapter.fromJson(reader)
                }
                8 -> {
                    // A JSON null is kept and still clears bit 8, so competitions becomes null
                    // instead of the empty-list default.
                    competitions = competitionsAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        return if (mask == 0xfffffee1.toInt()) {
            // tag as String and the !! assertions hold because each bit is cleared only after a
            // non-null value is stored.
            HashTagRS(id = id ?: throw Util.missingProperty("id", "id", reader), tag = tag as String,
                videosCount = videosCount!!, videoViewsCount = videoViewsCount!!,
                videoLikesCount = videoLikesCount!!, createdAt = createdAt, updatedAt = updatedAt,
                deletedAt = deletedAt, competitions = competitions)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor= this.cachedConstructor ?: HashTagRS::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                tag, videosCount, videoViewsCount, videoLikesCount, createdAt, updatedAt,
                deletedAt, competitions, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HashTagRS?) {
        // A null HashTagRS throws instead of writing JSON null; callers that need null use the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("tag")
        this.tagAdapter.toJson(writer, value.tag)
        writer.name("videos_count")
        this.longAdapter.toJson(writer, value.videosCount)
        writer.name("video_views_count")
        this.longAdapter.toJson(writer, value.videoViewsCount)
        writer.name("video_likes_count")
        this.longAdapter.toJson(writer, value.videoLikesCount)
        writer.name("created_at")
        this.createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        this.createdAtAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        this.createdAtAdapter.toJson(writer, value.deletedAt)
        writer.name("competitions")
        this.competitionsAdapter.toJson(writer, value.competitions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HashTagRS)"
    }
}
