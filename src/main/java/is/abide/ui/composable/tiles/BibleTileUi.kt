/*
 * Carries what one tile displays: optional texts, an image URL, optional progress and a click
 * action.
 */
package `is`.abide.ui.composable.tiles

data class BibleTileUi(
    val description: String?,
    val name: String?,
    val imageUrl: String,
    val days: String?,
    val progress: Float?,
    val onClick: () -> Unit
)
