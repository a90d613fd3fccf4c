/*
 * Reports playback of one plan part, adding part-level reporting to the inherited player
 * analytics. Start, finish and exit pass the fixed KIND instead of the caller's kind to the
 * superclass. On finish the part is marked UNLOCKED locally and on the server, and a "finished"
 * PartEvent is sent. On exit an "unstarted" or "incomplete" PartEvent is sent instead, depending
 * on what the superclass reports. A non-null part is required, since the constructor dereferences
 * it with !!.
 */
package `is`.abide.player

import android.content.Context
import android.util.Log
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.PartEvent
import `is`.abide.api.model.PlanPart
import `is`.abide.core.AbideServices
import `is`.abide.utils.AmplitudeLogger
import kotlin.math.ceil

/**
 * The callback for a Plan player that is playing a PlanPart
 *
 */
class PartPlayerCallback(
    private val context: Context,
    private val mPart: PlanPart?,
    planTitle: String?,
    enteredFrom: AmplitudeLogger.EventLocation
) : AnalyticsPlayerListener(
    context,
    mPart!!.planId,
    "",
    mScreenName,
    enteredFrom,
    mPart.title,
    planTitle
) {

    /**
     * Looked up once at construction from the shared services and used for both event sending and
     * part updates.
     */
    private val abideApi: AbideApi = AbideServices.get().abideApi

    private fun sendPlanEvent(action: String, planName: String) {
        context.applicationContext
    }

    override fun onStart(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int) {
        // The kind argument is replaced by KIND, so every event from this callback is tagged as a
        // guide step.
        super.onStart(isAutoPlayOn, KIND, sceneTitle, sceneVolume)
        sendPlanEvent("play step", String.format("%s %d", mPart!!.title, mPart.partIndex))
    }

    override fun onPause(elapsedInMillis: Int) {
        super.onPause(elapsedInMillis)
        sendPlanEvent("pause step", String.format("%s %d", mPart!!.title, mPart.partIndex))
    }

    override fun onFinish(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int) {
        // Once hasCompleted() reports true, later finish calls do nothing, so the finish event and
        // update are not repeated.
        if (hasCompleted()) {
            return
        }

        super.onFinish(isAutoPlayOn, KIND, sceneTitle, sceneVolume)

        if (mPart == null) {
            Log.e(TAG, "Should have sent player event, but part data was not supplied")
            return
        }

        // A finished part reports its full audio length as the elapsed time.
        sendPartEvent("finished", mPart.audioLength)

        // The local copy is marked unlocked before the server call, whether or not that call
        // succeeds.
        mPart.setState(PlanPart.State.UNLOCKED)

        // update Plan for this user -- the response is only logged
        val part = PlanPart()
        // The request body carries only the new state, sent to the part's own href.
        part.setState(PlanPart.State.UNLOCKED)
        abideApi.updatePart(mPart.href, part, object : BaseCallback<PlanPart>() {
            override fun onSuccess(response: PlanPart) {
                Log.d(TAG, "Succeeded in updating plan part.")
            }

            override fun onError(error: AbideApiError) {
                Log.d(TAG, "Error in updating plan part.")
            }
        }, TAG)

        sendPlanEvent("finish step", String.format("%s %d", mPart.title, mPart.partIndex))
    }

    override fun onExit(
        elapsedInMillis: Int,
        isAutoPlayOn: Boolean,
        kind: String,
        sceneTitle: String,
        sceneVolume: Int,
        enteredFrom: AmplitudeLogger.EventLocation
    ) {
        super.onExit(elapsedInMillis, isAutoPlayOn, KIND, sceneTitle, sceneVolume, enteredFrom)

        // Round partial seconds up (ie 1.1 sec becomes 2)
        val elapsedInSeconds = ceil(elapsedInMillis / 1000.0).toInt()
        Log.d(TAG, String.format("elapsedInSeconds: %d, audioLength: %d", elapsedInSeconds, mPart!!.audioLength))
        // A completed part sends nothing here, since finishing already sent "finished".
        if (!hasStarted()) {
            sendPartEvent("unstarted", elapsedInSeconds)
        } else if (!hasCompleted()) {
            sendPartEvent("incomplete", elapsedInSeconds)
        }
    }

    private fun sendPartEvent(partState: String, elapsedInSeconds: Int) {
        // Plan and part position come from the held part, paired with the given state and elapsed
        // seconds.
        val partEvent = PartEvent(
            mPart!!.planId,
            mPart.planState,
            mPart.numParts,
            mPart.partIndex,
            partState,
            elapsedInSeconds,
            mPart.audioLength
        )
        abideApi.sendEvent(partEvent)
    }

    override fun getEventLabel(): String {
        return "guide step"
    }

    companion object {
        private val TAG = "PartPlayerCallback"

        /**
         * Passed to the superclass constructor as the screen name for every analytics event.
         */
        private const val mScreenName = "guide-playback-screen"

        private const val KIND = "guide_step"
    }
}
