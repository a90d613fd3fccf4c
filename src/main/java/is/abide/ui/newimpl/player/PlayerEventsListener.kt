/*
 * Declares player lifecycle callbacks, each taking nullable track info. Exit, finish and start are
 * suspending and also carry repeat and favorite state.
 */
package `is`.abide.ui.newimpl.player

import `is`.abide.player.util.RepeatOptions

interface PlayerEventsListener {
    fun onResume(playerTrackInfo: PlayerTrackInfo?)
    fun onPause(playerTrackInfo: PlayerTrackInfo?)
    suspend fun onExit(playerTrackInfo: PlayerTrackInfo?, progressTime: Float, repeat: RepeatOptions, favorited: Boolean)
    suspend fun onFinish(playerTrackInfo: PlayerTrackInfo?, repeat: RepeatOptions, favorited: Boolean)
    suspend fun onStart(playerTrackInfo: PlayerTrackInfo?, favorited: Boolean)
    fun setStreaming(isOn: Boolean)
}
