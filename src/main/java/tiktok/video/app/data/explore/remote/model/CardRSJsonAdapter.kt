/*
 * Converts JSON objects to CardRS values and back for Moshi. Reading matches each key against a
 * fixed name table and hands the value to a per-type delegate adapter built once from the Moshi
 * instance. It also records in a bit mask which of the three defaulted constructor parameters were
 * present. When all three were seen, the constructor is called directly; otherwise Kotlin's
 * synthetic default-arguments constructor is found by reflection, cached and given the mask.
 * Writing emits every property under the same keys that reading accepts.
 */
package tiktok.video.app.data.explore.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import tiktok.video.app.ui.explore.model.CardType

class CardRSJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardRS>() {

    /**
     * A name's position here is the index selectName returns and the when branch in fromJson that
     * handles it, so adding, removing or reordering a name means moving the branches with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "order",
        "theme",
        "title",
        "status",
        "type_id",
        "cardItem",
        "end_date",
        "deep_link",
        "image_url",
        "layout_id",
        "created_at",
        "deleted_at",
        "load_count",
        "start_date",
        "updated_at",
        "cardtype_id",
        "click_count",
        "description",
        "deployed_date",
        "category",
        "sub_category",
        "title_category"
    )

    /**
     * Primitive int delegate shared by id and order. A JSON null cannot become an Int here, so
     * fromJson guards each use with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Untyped delegate for theme and sub_category: Moshi's built-in object adapter turns a JSON
     * object into a Map, an array into a List and a number into a Double.
     */
    private val objectAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "theme")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "status")

    /**
     * Boxed Integer delegate, so unlike intAdapter a JSON null yields null; used for type_id,
     * layout_id, load_count and click_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "typeId")

    private val cardItemsAdapter: JsonAdapter<List<CardItemRS>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CardItemRS::class.java),
            emptySet(),
            "cardItems"
        )

    /**
     * Whichever adapter Moshi resolves for CardType decides how the raw cardtype_id value maps to
     * an enum constant.
     */
    private val cardTypeAdapter: JsonAdapter<CardType> =
        moshi.adapter(CardType::class.java, emptySet(), "type")

    @Volatile
    private var constructorCache: Constructor<CardRS>? = null

    override fun fromJson(reader: JsonReader): CardRS {
        var id: Int? = null
        var order: Int = 0
        var theme: Any? = null
        var title: String? = null
        var status: Boolean = false
        var typeId: Int? = null
        var cardItems: List<CardItemRS>? = null
        var endDate: String? = null
        var deeplink: String? = null
        var imageUrl: String? = null
        var layoutId: Int? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var loadCount: Int? = null
        var startDate: String? = null
        var updatedAt: String? = null
        var cardType: CardType? = null
        var clickCount: Int? = null
        var description: String? = null
        var deployedDate: String? = null
        var category: String? = null
        var subCategory: Any? = null
        var titleCategory: String? = null
        // Starts with all bits set. Bits 1, 4 and 6 match the constructor positions of order,
        // status and cardItems, the parameters with defaults, and each is cleared once its key is
        // read. A bit still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id has no default and takes no mask bit; if it is absent, missingProperty
                    // reports it when the object is built.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order",
                        "order",
                        reader
                    )
                    // 0x00000002 is bit 1, the parameter position of order.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    theme = objectAdapter.fromJson(reader)
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                }

                4 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    // 0x10 is bit 4, the parameter position of status.
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    typeId = nullableIntAdapter.fromJson(reader)
                }

                6 -> {
                    cardItems =
                        cardItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardItems",
                            "cardItem",
                            reader
                        )
                    // 0x40 is bit 6, the parameter position of cardItems; the error names both the
                    // property and its JSON key cardItem.
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    endDate = stringAdapter.fromJson(reader)
                }

                8 -> {
                    deeplink = stringAdapter.fromJson(reader)
                }

                9 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                }

                10 -> {
                    layoutId = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    createdAt = stringAdapter.fromJson(reader)
                }

                12 -> {
                    deletedAt = stringAdapter.fromJson(reader)
                }

                13 -> {
                    loadCount = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    startDate = stringAdapter.fromJson(reader)
                }

                15 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                }

                16 -> {
                    // A null from the delegate fails the parse here, while an absent key is caught
                    // later by missingProperty.
                    cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "cardtype_id",
                        reader
                    )
                }

                17 -> {
                    clickCount = nullableIntAdapter.fromJson(reader)
                }

                18 -> {
                    description = stringAdapter.fromJson(reader)
                }

                19 -> {
                    deployedDate = stringAdapter.fromJson(reader)
                }

                20 -> {
                    category = stringAdapter.fromJson(reader)
                }

                21 -> {
                    subCategory = objectAdapter.fromJson(reader)
                }

                22 -> {
                    titleCategory = stringAdapter.fromJson(reader)
                }
            }
        }
        // The loop consumes every name and value, so the reader sits at the closing brace that
        // endObject expects.
        reader.endObject()
        // Clearing bits 1, 4 and 6 from -1 gives -1 - 2 - 16 - 64 = -83, so this holds only when
        // order, status and cardItems all appeared. For example, JSON without status leaves mask0
        // at -1 - 2 - 64 = -67 and takes the reflective path. The cast is sound because bit 6 is
        // cleared only after a non-null list is read.
        return if (mask0 == -83) {
            // All parameters with defaults are set, invoke the constructor directly
            CardRS(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order,
                theme = theme,
                title = title,
                status = status,
                typeId = typeId,
                cardItems = cardItems as List<CardItemRS>,
                endDate = endDate,
                deepLink = deeplink,
                imageUrl = imageUrl,
                layoutId = layoutId,
                createdAt = createdAt,
                deletedAt = deletedAt,
                loadCount = loadCount,
                startDate = startDate,
                updatedAt = updatedAt,
                type = cardType ?: throw Util.missingProperty("type", "cardtype_id", reader),
                clickCount = clickCount,
                description = description,
                deployedDate = deployedDate,
                category = category,
                subCategory = subCategory,
                titleCategory = titleCategory
            )
        } else {
            // Reflection slow path with default masks
            val localConstructor: Constructor<CardRS> = this.constructorCache
                ?: CardRS::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Any::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                    CardType::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Any::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { this.constructorCache = it }

            // Arguments follow the types given to getDeclaredConstructor: the 23 properties, then
            // mask0, then a null DefaultConstructorMarker. Where a mask bit is set, the
            // placeholder passed (0, false or null) is replaced by the declared default.
            localConstructor.newInstance(
                /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
                /* order = */ order,
                /* theme = */ theme,
                /* title = */ title,
                /* status = */ status,
                /* typeId = */ typeId,
                /* cardItems = */ cardItems,
                /* endDate = */ endDate,
                /* deepLink = */ deeplink,
                /* imageUrl = */ imageUrl,
                /* layoutId = */ layoutId,
                /* createdAt = */ createdAt,
                /* deletedAt = */ deletedAt,
                /* loadCount = */ loadCount,
                /* startDate = */ startDate,
                /* updatedAt = */ updatedAt,
                /* type = */ cardType ?: throw Util.missingProperty("type", "cardtype_id", reader),
                /* clickCount = */ clickCount,
                /* description = */ description,
                /* deployedDate = */ deployedDate,
                /* category = */ category,
                /* subCategory = */ subCategory,
                /* titleCategory = */ titleCategory,
                /* mask = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * Writes all 23 properties in the options table's order and keys, so fromJson can read the
     * output back. Null properties go through the delegates' null handling, and the writer's
     * serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: CardRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("theme")
        objectAdapter.toJson(writer, value.theme)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("type_id")
        nullableIntAdapter.toJson(writer, value.typeId)
        writer.name("cardItem")
        cardItemsAdapter.toJson(writer, value.cardItems)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("layout_id")
        nullableIntAdapter.toJson(writer, value.layoutId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("load_count")
        nullableIntAdapter.toJson(writer, value.loadCount)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        // The type property is written under cardtype_id, the key fromJson reads it from.
        writer.name("cardtype_id")
        cardTypeAdapter.toJson(writer, value.type)
        writer.name("click_count")
        nullableIntAdapter.toJson(writer, value.clickCount)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("deployed_date")
        stringAdapter.toJson(writer, value.deployedDate)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("sub_category")
        objectAdapter.toJson(writer, value.subCategory)
        writer.name("title_category")
        stringAdapter.toJson(writer, value.titleCategory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CardRS)"
    }
}
