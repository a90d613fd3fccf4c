package `is`.abide.api.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a model from the JSON the Volley API returns.
 */
interface Builder<T> {
    @Throws(JSONException::class)
    fun buildFromJson(json: JSONObject): T

    @Throws(JSONException::class)
    fun buildArrayFromJson(jsonArray: JSONArray): Array<T>
}
