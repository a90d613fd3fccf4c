/*
 * Serializes one playback event into the JSON record that the Event interface asks for. Track
 * fields come from the constructor. The timestamp, account id and device id are read from
 * AbideServices when toJSONObject runs. The two private helpers map the Action and State enums to
 * lowercase strings.
 */
package `is`.abide.player

import `is`.abide.api.model.Event
import `is`.abide.api.model.getId
import `is`.abide.core.AbideServices
import `is`.abide.utils.AbideUtils
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PlayerEvent(
    private val mPrayerId: String,
    private val mTrackKind: String,
    private val mCategory: String,
    private val mDuration: Float,
    /** The action enum */
    private val mAction: Action,
    private val mState: State,
    private val mElapsed: Float, private val mProgress: Float, private val mStreamed: Boolean
) : Event {

    override fun toJSONObject(): JSONObject {
        val services = AbideServices.get()
        val account = services.account
        val jsonObject = JSONObject()

        try {
            // Stamped at serialization time, not when the event was built.
            jsonObject.put("timestamp", AbideUtils.ISO8601_DATE_FORMAT.format(Date()))
            // The same id goes out under both guideId and trackId.
            jsonObject.put("guideId", mPrayerId)
            jsonObject.put("trackId", mPrayerId)
            jsonObject.put("trackKind", mTrackKind)
            jsonObject.put("category", mCategory)
            // put rejects NaN or infinite numbers with JSONException. A NaN duration therefore
            // stops the filling here, and the catch returns only the fields put so far.
            jsonObject.put("duration", mDuration)
            jsonObject.put("action", getActionJSON(mAction))
            jsonObject.put("state", getStateJSON(mState))
            jsonObject.put("elapsed", mElapsed)
            jsonObject.put("progress", mProgress)
            jsonObject.put("platform", ANDROID_PLATFORM)
            jsonObject.put("streamed", mStreamed)
            // With no signed-in account, an empty string is sent.
            jsonObject.put("accountId", account?.getId() ?: "")
            jsonObject.put("deviceId", services.deviceId)
            jsonObject.put("kind", PLAYER_KIND)
        } catch (e: JSONException) {
            Timber.e(e)
            e.printStackTrace()
        }

        return jsonObject
    }

    private fun getActionJSON(action: Action): String {
        return when (action) {
            Action.START -> "start"
            Action.PAUSE -> "pause"
            Action.RESUME -> "resume"
            Action.EXIT -> "exit"
            Action.FINISH -> "finish"
            Action.SWITCH -> "switch"
            Action.REWIND -> "rewind"
            // LOAD_NEXT is the only camelCase value; each of the others is a single lowercase
            // word.
            Action.LOAD_NEXT -> "loadNext"
            else -> ""
        }
    }

    private fun getStateJSON(state: State): String {
        return when (state) {
            State.ENTERED -> "entered"
            State.PLAYING -> "playing"
            State.PAUSED -> "paused"
            State.EXITED -> "exited"
            State.FINISHED -> "finished"
            else -> ""
        }
    }

    enum class Action {
        EXIT, FINISH, LOAD_NEXT, PAUSE, RESUME, REWIND, START, SWITCH
    }

    enum class State {
        ENTERED, EXITED, FINISHED, PAUSED, PLAYING
    }

    companion object {
        private const val TAG = "PlayerEvent"

        private const val PLAYER_KIND = "player"

        private const val ANDROID_PLATFORM = "android"
    }
}
