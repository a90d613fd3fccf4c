package `is`.abide.player.util

/** Reasons offered when a listener dislikes a track; [reason] is shown and sent as it stands. */
enum class RateDislikeOptions(val reason: String) {
    CONTENT("Content"),
    NARRATOR("Narrator"),
    MUSIC("Music"),
    LENGTH("Length"),
    OTHER("Other")
}
