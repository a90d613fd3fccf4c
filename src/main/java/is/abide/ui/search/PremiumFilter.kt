package `is`.abide.ui.search

/**
 * The "All" filter of search: premium or free results.
 */
enum class PremiumFilter(val filterValue: String, val isPremium: Boolean) {
    PREMIUM("Premium", true),
    FREE("Free", false),
}
