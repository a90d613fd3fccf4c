package `is`.abide.ui.newimpl.bible.plandetail

/**
 * Holds the image URL, title and description for one bonus item.
 */
data class BonusTrack(val imageUrl: String, val title: String, val description: String)
