/*
 * Keeps a list's href and its items. The builder fills both from JSON, while getChangeSet() writes
 * back only the items, as objects holding the prayer href.
 */
package `is`.abide.lists

import `is`.abide.api.model.AbstractBuilder
import `is`.abide.api.model.Builder
import `is`.abide.api.model.ChangeSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * A user list such as the favorites. The change set carries the whole item list, which replaces
 * the stored one.
 */
class AbideList {
    var href: String = ""
    var items: MutableList<AbideListItem> = ArrayList()

    fun size() = items.size

    fun getItem(index: Int) = items[index]

    fun addItem(item: AbideListItem) {
        items.add(item)
    }

    /**
     * The change set reads the live items list when toJSONObject() runs, so items added after this
     * call still appear in it, and href is never sent.
     */
    fun getChangeSet(): ChangeSet = object : ChangeSet {
        override fun toJSONObject(): JSONObject {
            val array = JSONArray()
            items.forEach { array.put(it.toJSONObject()) }
            return JSONObject().put("items", array)
        }
    }

    private class AbideListBuilder : AbstractBuilder<AbideList>() {
        override fun createArray(arraySize: Int): Array<AbideList?> = arrayOfNulls(arraySize)

        override fun buildFromJson(json: JSONObject): AbideList {
            val list = AbideList()
            list.href = json.optString("href")
            // A missing or non-array "items" gives an empty list. Each element must be a JSON
            // object, or getJSONObject throws JSONException.
            val array = json.optJSONArray("items") ?: JSONArray()
            for (i in 0 until array.length()) {
                list.items.add(AbideListItem.fromJson(array.getJSONObject(i)))
            }
            return list
        }
    }

    companion object {
        @JvmStatic
        val builder: Builder<AbideList> = AbideListBuilder()
    }
}
