/*
 * Holds one playback progress snapshot as a fraction, formatted times and raw milliseconds.
 */
package `is`.abide.player.ui

data class ProgressState(
    val progress: Float = 0f,
    val timePlayed: String = "",
    val timeRemaining: String = "",
    val duration: String = "00:00",
    val durationMilSeconds: Long = 0,
    val progressMilSeconds: Long = 0
)
