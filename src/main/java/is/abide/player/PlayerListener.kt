/*
 * Callbacks through which the player reports its lifecycle to a host: start, prepare, pause,
 * resume, finish and exit, plus buffering ticks and whether playback streams. Elapsed and duration
 * values are in milliseconds.
 */
package `is`.abide.player

import `is`.abide.utils.AmplitudeLogger

interface PlayerListener {
    fun onStart(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int)

    fun onFinish(isAutoPlayOn: Boolean, kind: String, sceneTitle: String, sceneVolume: Int)

    fun onPause(elapsedInMillis: Int)

    fun onResume(elapsedInMillis: Int)

    fun onPrepared(durationInMillis: Int, hasAlternates: Boolean, seekTo: Int)

    fun onExit(
        elapsedInMillis: Int,
        isAutoPlayOn: Boolean,
        kind: String,
        sceneTitle: String,
        sceneVolume: Int,
        enteredFrom: AmplitudeLogger.EventLocation
    )

    fun onBufferTick(millisUntilFinished: Long)

    fun onBufferEnd()

    fun setStreaming(isStreaming: Boolean)

}
