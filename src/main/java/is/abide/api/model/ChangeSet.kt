package `is`.abide.api.model

import org.json.JSONException
import org.json.JSONObject

/**
 * The changed fields of a model, as the JSON body of an update.
 */
interface ChangeSet {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
