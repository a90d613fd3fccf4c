/*
 * Journal entry model. The builder reads text, prompt, creation date and the linked prayer and
 * plan part. changeSet sends back only the text, the prompt and the prayer link. The plan fields
 * and titles are read-only. createdAt starts as JSONDate(null), whose date is null, until the
 * builder fills it.
 */
package `is`.abide.api.model

import org.json.JSONObject

/**
 * A journal entry, optionally tied to the prayer or plan part it was written after.
 */
class JournalEntry(var prompt: String? = null) {
    var href: String = ""
    var text: String = ""
    var createdAt: JSONDate = JSONDate(null)
    var prayerHref: String? = null
    var prayerTitle: String? = null
    var planTitle: String? = null
    var planPartTitle: String? = null
    var planPartHref: String? = null

    fun setPrayer(href: String?) {
        prayerHref = href
    }

    /**
     * An empty href counts as no prayer, as well as null.
     */
    fun hasPrayer() = !prayerHref.isNullOrEmpty()

    fun hasPlanPart() = !planPartHref.isNullOrEmpty()

    /**
     * The body that creates or updates the entry.
     */
    val changeSet: ChangeSet
        get() = object : ChangeSet {
            // Built fresh on each call from the current fields, so edits made after building are
            // picked up.
            override fun toJSONObject(): JSONObject {
                val json = JSONObject()
                json.put("text", text)
                prompt?.let { json.put("prompt", it) }
                // The prayer goes as a nested object, {"prayer":{"href":...}}, the same shape the
                // builder reads.
                prayerHref?.let { json.put("prayer", JSONObject().put("href", it)) }
                return json
            }
        }

    private class JournalEntryBuilder : AbstractBuilder<JournalEntry>() {
        override fun createArray(arraySize: Int): Array<JournalEntry?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): JournalEntry {
            // An absent or empty prompt becomes null, so changeSet leaves it out.
            val entry = JournalEntry(json.optString("prompt").ifEmpty { null })
            entry.href = json.optString("href")
            entry.text = json.optString("text")
            // A missing createdAt gives "", for which JSONDate's date is null.
            entry.createdAt = JSONDate(json.optString("createdAt"))
            json.optJSONObject("prayer")?.let {
                entry.prayerHref = it.optString("href")
                entry.prayerTitle = it.optString("title")
            }
            // With no plan object, planTitle stays null.
            entry.planTitle = json.optJSONObject("plan")?.optString("title")
            json.optJSONObject("planPart")?.let {
                entry.planPartHref = it.optString("href")
                entry.planPartTitle = it.optString("title")
            }
            return entry
        }
    }

    companion object {
        private val BUILDER = JournalEntryBuilder()

        @JvmStatic
        fun getBuilder(): Builder<JournalEntry> = BUILDER
    }
}
