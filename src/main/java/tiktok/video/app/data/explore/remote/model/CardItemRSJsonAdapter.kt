/*
 * Converts between JSON objects and CardItemRS values with Moshi. fromJson matches each key
 * against a fixed table of names and hands the value to one of four shared delegate adapters. It
 * also keeps a bitmask of which defaulted fields were seen. When all three of those fields arrive
 * it calls the constructor directly; otherwise it calls the Kotlin defaults constructor by
 * reflection, which is looked up once and cached in constructorRef. toJson writes every property
 * back under the same key names, so a round trip keeps keys such as type_id and deep_link.
 */
package tiktok.video.app.data.explore.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance, which supplies the delegate adapters below; fromJson keeps its
 * per-read state in local variables, not in fields.
 */
class CardItemRSJsonAdapter(moshi: Moshi) : JsonAdapter<CardItemRS>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order (card_id is index 8, for example); adding or moving a key means
     * renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "text",
        "type",
        "order",
        "title",
        "status",
        "type_id",
        "card_id",
        "category",
        "end_date",
        "deep_link",
        "image_url",
        "gif_url",
        "sound_url",
        "video_url",
        "thumbnail_url",
        "created_at",
        "deleted_at",
        "start_date",
        "updated_at",
        "click_count",
        "deployed_date"
    )

    /**
     * Shared by id, order and card_id, and each of those branches turns a JSON null into an
     * unexpectedNull error.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "status"
    )
    /**
     * Boxed Int adapter for the two nullable numeric keys, type_id and click_count, so a JSON null
     * there becomes a null property rather than an error.
     */
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "typeId"
    )

    /**
     * Holds the reflective defaults constructor once the first object lacking one of the defaulted
     * keys has been read; volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<CardItemRS>? = null

    override fun fromJson(reader: JsonReader): CardItemRS {
        var id: Int? = null
        var name: String? = null
        var text: String? = null
        var type: String? = null
        // order, status and card_id start at placeholder values; on the reflective path a
        // still-set mask bit makes the constructor use its own default in place of them.
        var order: Int? = 0
        var title: String? = null
        var status: Boolean? = false
        var typeId: Int? = null
        var card_id: Int? = 0
        var category: String? = null
        var end_date: String? = null
        var deep_link: String? = null
        var image_url: String? = null
        var gif_url: String? = null
        var sound_url: String? = null
        var video_url: String? = null
        var thumbnail_url: String? = null
        var created_at: String? = null
        var deleted_at: String? = null
        var start_date: String? = null
        var updated_at: String? = null
        var click_count: Int? = null
        var deployedDate: String? = null

        reader.beginObject()
        // All bits start set; reading order, status or card_id clears bit 4, 6 or 8, which are the
        // positions of those parameters in the constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped together with their values, including
                    // any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value wins, since each branch just overwrites the
                // local variable.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader)
                4 -> {
                    order = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "order",
                        "order",
                        reader
                    )
                    // 0x10 is bit 4 for order; the bit is cleared only after a non-null value was
                    // read.
                    mask = mask and (0x10.inv())
                }

                5 -> title = stringAdapter.fromJson(reader)
                6 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask = mask and (0x40.inv())
                }

                7 -> typeId = integerAdapter.fromJson(reader)
                8 -> {
                    card_id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cardId",
                        "card_id",
                        reader
                    )
                    mask = mask and (0x100.inv())
                }

                9 -> category = stringAdapter.fromJson(reader)
                10 -> end_date = stringAdapter.fromJson(reader)
                11 -> deep_link = stringAdapter.fromJson(reader)
                12 -> image_url = stringAdapter.fromJson(reader)
                13 -> gif_url = stringAdapter.fromJson(reader)
                14 -> sound_url = stringAdapter.fromJson(reader)
                15 -> video_url = stringAdapter.fromJson(reader)
                16 -> thumbnail_url = stringAdapter.fromJson(reader)
                17 -> created_at = stringAdapter.fromJson(reader)
                18 -> deleted_at = stringAdapter.fromJson(reader)
                19 -> start_date = stringAdapter.fromJson(reader)
                20 -> updated_at = stringAdapter.fromJson(reader)
                21 -> click_count = integerAdapter.fromJson(reader)
                22 -> deployedDate = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -0x151 is -1 with bits 0x10, 0x40 and 0x100 cleared (-1 - 0x150), meaning all three
        // defaulted keys were present. For example, JSON with only id and order gives mask -0x11,
        // so the reflective branch runs and status and cardId take the constructor's defaults. A
        // missing id throws missingProperty on either branch.
        return if (mask == -0x151) {
            // All parameters with defaults are set, invoke the constructor directly
            CardItemRS(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name,
                text = text,
                type = type,
                order = order!!,
                title = title,
                status = status!!,
                typeId = typeId,
                cardId = card_id!!,
                category = category,
                endDate = end_date,
                deepLink = deep_link,
                imageUrl = image_url,
                gifUrl = gif_url,
                soundUrl = sound_url,
                videoUrl = video_url,
                thumbnailUrl = thumbnail_url,
                createdAt = created_at,
                deletedAt = deleted_at,
                startDate = start_date,
                updatedAt = updated_at,
                clickCount = click_count,
                deployedDate = deployedDate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, notice the added `DefaultConstructorMarker`
            val localConstructor: Constructor<CardItemRS> = this.constructorRef ?: CardItemRS::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer::class.java,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // 25 slots hold the 23 properties in constructor order, then the mask, then the marker
            // slot. The parameter types passed to getDeclaredConstructor above must line up with
            // this order, or the lookup fails with NoSuchMethodException.
            val args = arrayOfNulls<Any>(25)
            args[0] = id ?: throw Util.missingProperty("id", "id", reader)
            args[1] = name
            args[2] = text
            args[3] = type
            args[4] = order
            args[5] = title
            args[6] = status
            args[7] = typeId
            args[8] = card_id
            args[9] = category
            args[10] = end_date
            args[11] = deep_link
            args[12] = image_url
            args[13] = gif_url
            args[14] = sound_url
            args[15] = video_url
            args[16] = thumbnail_url
            args[17] = created_at
            args[18] = deleted_at
            args[19] = start_date
            args[20] = updated_at
            args[21] = click_count
            args[22] = deployedDate
            // Tells the defaults constructor which parameters to replace: each set bit at index n
            // means parameter n gets its default value.
            args[23] = mask
            args[24] = null
            localConstructor.newInstance(*args)
        }
    }

    /**
     * Writes all 23 keys in a fixed order, including those whose value is null; whether those
     * nulls show up in the output depends on the writer's serializeNulls setting. A null card
     * itself is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CardItemRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("type_id")
        integerAdapter.toJson(writer, value.typeId)
        writer.name("card_id")
        intAdapter.toJson(writer, value.cardId)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("gif_url")
        stringAdapter.toJson(writer, value.gifUrl)
        writer.name("sound_url")
        stringAdapter.toJson(writer, value.soundUrl)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("click_count")
        integerAdapter.toJson(writer, value.clickCount)
        writer.name("deployed_date")
        stringAdapter.toJson(writer, value.deployedDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CardItemRS" + ")"
    }
}
