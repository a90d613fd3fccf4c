package `is`.abide.ui.search

/**
 * The search categories: [displayName] is shown in the filter, [searchValue] is the result's kind.
 */
enum class CategoryFilter(val displayName: String, val searchValue: String) {
    MEDITATION("Meditation", "meditation"),
    PRAYER("Prayer", "prayer"),
    STORY("Sleep story", "story"),
    MUSIC("Music", "music"),
    BIBLE("Bible", "bible");

    companion object {
        fun allValues(): List<CategoryFilter> = entries
    }
}
