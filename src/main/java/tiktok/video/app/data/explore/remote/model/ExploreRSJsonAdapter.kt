/*
 * Converts JSON objects to ExploreRS values and back using the thirteen keys in options. fromJson
 * reads the object once and passes each value to the field adapter chosen by the key's index in
 * options. It also clears mask bits for the defaulted properties it sees. When the object ends,
 * that mask chooses between the primary constructor and a reflective constructor that fills in
 * defaults, cached after its first lookup. toJson writes every property in the same key order.
 */
package tiktok.video.app.data.explore.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreRSJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExploreRS>() {
    /**
     * selectName returns a name's position in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cards",
        "theme", "title", "status", "end_date", "created_at", "deleted_at", "load_count",
        "start_date", "updated_at", "description", "deployed_date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val cardsAdapter: JsonAdapter<List<CardRS>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardRS::class.java),
            emptySet(), "cards")

    /**
     * Theme is read as untyped JSON, so it may come back as a map, list, string, number, boolean
     * or null.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "theme")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "status")

    /**
     * Volatile makes a constructor stored by one thread visible to others; concurrent first calls
     * may each look it up, and the last store wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<ExploreRS>? = null

    override fun fromJson(reader: JsonReader): ExploreRS {
        // status and loadCount start non-null because the reflective constructor takes them as
        // primitives, which reject null; their mask bits decide whether the class defaults replace
        // these placeholders.
        var status: Boolean? = false
        var loadCount: Int? = 0
        reader.beginObject()
        // mask starts with every bit set. Bits 1, 3, 4 and 8 are the constructor positions of
        // cards, title, status and loadCount, and each is cleared when its key is read.
        var mask = -1
        var id: Int? = null
        var cards: List<CardRS>? = null
        var theme: Any? = null
        var title: String? = null
        var endDate: String? = null
        var createdAt: String? = null
        var deletedAt: String? = null
        var startDate: String? = null
        var updatedAt: String? = null
        var description: String? = null
        var deployedDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id has no mask bit, so a JSON null throws here and an absent key throws once
                    // the object is closed. A repeated key overwrites the earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                            "cards", reader)
                    mask = mask and 2.inv()
                }
                2 -> theme = anyAdapter.fromJson(reader)
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of
                    // title's default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> endDate = stringAdapter.fromJson(reader)
                6 -> createdAt = stringAdapter.fromJson(reader)
                7 -> deletedAt = stringAdapter.fromJson(reader)
                8 -> {
                    loadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loadCount",
                            "load_count", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> startDate = stringAdapter.fromJson(reader)
                10 -> updatedAt = stringAdapter.fromJson(reader)
                11 -> description = stringAdapter.fromJson(reader)
                12 -> deployedDate = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        return if (mask == 0xfffffee5.toInt()) {
            // The cast and the !! assertions hold here because each of those bits is cleared only
            // after a non-null value was stored.
            ExploreRS(id = id ?: throw Util.missingProperty("id", "id", reader),
                cards = cards as List<CardRS>, theme = theme, title = title, status = status!!,
                endDate = endDate, createdAt = createdAt, deletedAt = deletedAt,
                loadCount = loadCount!!, startDate = startDate, updatedAt = updatedAt,
                description = description, deployedDate = deployedDate)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = this.cachedConstructor ?: ExploreRS::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, List::class.java, Any::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it
                }
            // id is checked while the arguments are built, so a missing id fails with a property
            // error before the reflective call.
            localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                cards, theme, title, status, endDate, createdAt, deletedAt, loadCount,
                startDate, updatedAt, description, deployedDate, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExploreRS?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included, in the order options declares.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("cards")
        this.cardsAdapter.toJson(writer, value.cards)
        writer.name("theme")
        this.anyAdapter.toJson(writer, value.theme)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("status")
        this.booleanAdapter.toJson(writer, value.status)
        writer.name("end_date")
        this.stringAdapter.toJson(writer, value.endDate)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value.createdAt)
        writer.name("deleted_at")
        this.stringAdapter.toJson(writer, value.deletedAt)
        writer.name("load_count")
        this.intAdapter.toJson(writer, value.loadCount)
        writer.name("start_date")
        this.stringAdapter.toJson(writer, value.startDate)
        writer.name("updated_at")
        this.stringAdapter.toJson(writer, value.updatedAt)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("deployed_date")
        this.stringAdapter.toJson(writer, value.deployedDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExploreRS)"
    }
}
