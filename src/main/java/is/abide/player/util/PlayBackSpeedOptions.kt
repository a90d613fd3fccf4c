package `is`.abide.player.util

/** Playback speeds offered by the player: [speed] is the rate handed to the player. */
enum class PlayBackSpeedOptions(val speed: Double, val speedText: String) {
    HALF_SPEED(0.5, "0.5x"),
    THREE_QUARTERS_SPEED(0.75, "0.75x"),
    ONE_SPEED(1.0, "1x"),
    ONE_AND_QUARTER_SPEED(1.25, "1.25x"),
    ONE_AND_HALF_SPEED(1.5, "1.5x"),
    TWO_SPEED(2.0, "2x"),
    TwoPointFiveX(2.5, "2.5x")
}
