package `is`.abide.ui.search

/**
 * One row of a search filter (a category, a narrator or a premium filter): its name, how many of
 * the current results it matches, and whether it is selected.
 */
data class CategoryItem(
    val name: String,
    val subCount: String?,
    val selected: Boolean,
) {
    val isSelected: Boolean get() = selected
}
