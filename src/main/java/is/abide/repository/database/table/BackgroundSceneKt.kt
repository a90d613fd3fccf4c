@file:JvmName("BackgroundSceneKt")

package `is`.abide.repository.database.table

/**
 * Keys are stored titles and values are display names, so "Anthem" is shown as "Starry Night".
 */
private val nameMapping = mapOf(
    "Anthem" to "Starry Night",
    "Gospel Jazz" to "Calming Waves",
    "Cornerstone" to "Gospel Joy",
    "My Savior" to "Quiet Snowfall",
    "Ave Maria" to "Garden Sunrise",
    "Surrender" to "Flowing Fountain",
    "Rolling Waves" to "Soothing Synths",
    "Waterfall Cave" to "Eventide",
    "Fountain" to "Come Thou Fount"
)

/**
 * List of new song that will show as "new" in the UI
 */
private val newSongNames = listOf(
    "Starry Night",
    "Calming Waves",
    "Gospel Joy",
    "Quiet Snowfall",
    "Garden Sunrise",
    "Flowing Fountain",
    "Soothing Synths",
    "Eventide",
    "Come Thou Fount",
    "Ocean Waves"
)

/**
 * Extension function that maps the stored title to its display name,
 * falling back to the title itself, or an empty string when there is none
 */
fun BackgroundScene.renameSong(): String {
    return nameMapping[title ?: ""] ?: title ?: ""
}

fun BackgroundScene.isNew(): Boolean {
    val newName = renameSong()
    // Checks the display name, so a stored "Anthem" counts as new, and so does "Ocean Waves",
    // which passes through unrenamed.
    return newSongNames.contains(newName)
}
