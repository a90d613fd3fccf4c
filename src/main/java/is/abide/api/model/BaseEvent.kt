package `is`.abide.api.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Event with a kind and an action; subclasses add their own fields to this JSON.
 */
abstract class BaseEvent(private val kind: String) : Event {
    private var action: String? = null

    fun setAction(action: String) {
        this.action = action
    }

    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        try {
            json.put("kind", kind)
            json.put("action", action)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
