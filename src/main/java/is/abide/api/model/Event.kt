package `is`.abide.api.model

import org.json.JSONObject

/**
 * Something the app reports to the events API (POST /v1/events).
 */
interface Event {
    fun toJSONObject(): JSONObject
}
