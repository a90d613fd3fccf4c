package `is`.abide.player.util

/** Reasons offered when a listener likes a track; [reason] is shown and sent as it stands. */
enum class RateLikeOptions(val reason: String) {
    CONTENT("Content"),
    NARRATOR("Narrator"),
    MUSIC("Music"),
    LENGTH("Length"),
    OTHER("Other")
}
