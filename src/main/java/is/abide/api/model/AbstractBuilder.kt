package `is`.abide.api.model

import org.json.JSONArray
import org.json.JSONException

/**
 * Builder whose array form builds each element of the JSON array in order.
 */
abstract class AbstractBuilder<T> : Builder<T> {
    protected abstract fun createArray(arraySize: Int): Array<T?>

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    override fun buildArrayFromJson(jsonArray: JSONArray): Array<T> {
        val array = createArray(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            array[i] = buildFromJson(jsonArray.getJSONObject(i))
        }
        return array as Array<T>
    }
}
