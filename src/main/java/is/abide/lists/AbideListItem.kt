/*
 * Identifies an item by its prayer's href alone. Equality, hashing and the written JSON all use
 * only that href, so two items with the same href are equal even when their other prayer fields
 * differ.
 */
package `is`.abide.lists

import `is`.abide.api.model.Prayer
import org.json.JSONObject

/**
 * One entry of a user list (e.g. favorites): the prayer it points to.
 */
class AbideListItem(val prayer: Prayer) {

    fun toJSONObject(): JSONObject = JSONObject().put("prayer", JSONObject().put("href", prayer.href))

    override fun equals(other: Any?) = other is AbideListItem && other.prayer.href == prayer.href

    override fun hashCode() = prayer.href.hashCode()

    companion object {
        @JvmStatic
        fun newPrayerInstance(prayerHref: String): AbideListItem = AbideListItem(Prayer().apply { href = prayerHref })

        // A missing "prayer" object yields an item holding an empty Prayer instead of an error.
        fun fromJson(json: JSONObject): AbideListItem =
            AbideListItem(json.optJSONObject("prayer")?.let { Prayer.getBuilder().buildFromJson(it) } ?: Prayer())
    }
}
