/*
 * Reads and writes ShareAnalyticsData with Moshi, mapping seven snake_case keys to its fields. One
 * String adapter serves all five text fields, and one nullable Int adapter serves both ids.
 * fromJson records in a bitmask which defaulted fields appeared. It uses the plain constructor
 * when all four did, and otherwise a cached reflective default-argument constructor. toJson writes
 * all seven keys in declaration order.
 */
package tiktok.video.app.data.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareAnalyticsDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareAnalyticsData>() {
    /**
     * Positions match the when branches in fromJson and the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("utm_source", "utm_medium", "utm_campaign", "video_id", "sound_id", "hashtag", "username")
    private val utmSourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "utmSource")
    private val videoIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "videoId")
    @Volatile
    private var constructorRef: Constructor<ShareAnalyticsData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShareAnalyticsData)"

    override fun fromJson(reader: JsonReader): ShareAnalyticsData {
        // Only the four defaulted fields clear bits (8, 16, 32, 64). Bits 1, 2 and 4 stay set
        // because the UTM fields have no defaults.
        var mask = -1
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmCampaign: String? = null
        var videoId: Int? = null
        var soundId: Int? = null
        var hashtag: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or null value just stays null, because no key here is required and no
                // branch rejects null.
                0 -> utmSource = utmSourceAdapter.fromJson(reader)
                1 -> utmMedium = utmSourceAdapter.fromJson(reader)
                2 -> utmCampaign = utmSourceAdapter.fromJson(reader)
                3 -> {
                    videoId = videoIdAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    soundId = videoIdAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    hashtag = utmSourceAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    username = utmSourceAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -121 is -1 with 120 (8+16+32+64) cleared, so video_id, sound_id, hashtag and username
        // were all read.
        return if (mask == -121) {
            ShareAnalyticsData(utmSource = utmSource, utmMedium = utmMedium, utmCampaign = utmCampaign, videoId = videoId, soundId = soundId, hashtag = hashtag, username = username)
        } else {
            // For example, without hashtag the mask is -89, the 32 bit stays set, and hashtag gets
            // its default null. The constructor lookup runs once and is then reused.
            val localConstructor = this.constructorRef ?: ShareAnalyticsData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // The mask and null marker fill the default-argument constructor's extra trailing
            // parameters.
            localConstructor.newInstance(utmSource, utmMedium, utmCampaign, videoId, soundId, hashtag, username, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareAnalyticsData?) {
        if (value == null) {
            // A null top-level value is rejected here; writing one needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utm_source")
        utmSourceAdapter.toJson(writer, value.utmSource)
        writer.name("utm_medium")
        utmSourceAdapter.toJson(writer, value.utmMedium)
        writer.name("utm_campaign")
        utmSourceAdapter.toJson(writer, value.utmCampaign)
        writer.name("video_id")
        videoIdAdapter.toJson(writer, value.videoId)
        writer.name("sound_id")
        videoIdAdapter.toJson(writer, value.soundId)
        writer.name("hashtag")
        utmSourceAdapter.toJson(writer, value.hashtag)
        writer.name("username")
        utmSourceAdapter.toJson(writer, value.username)
        writer.endObject()
    }
}
