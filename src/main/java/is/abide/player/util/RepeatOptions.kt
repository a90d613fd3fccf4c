package `is`.abide.player.util

/**
 * Repeat choices of the player. [option] is the text shown for the choice and the value the
 * player's repeat-mode flow holds.
 */
enum class RepeatOptions(val option: String) {
    NO_REPEAT("No repeat"),
    REPEAT_ONE("Repeat one"),
    REPEAT_BY_NARRATOR("Repeat all by the same narrator"),
    REPEAT_ANY("Repeat all by different narrators")
}
