package `is`.abide.ui.newimpl.downloads

/** The downloads screen's tabs, each [value] its position in the pager. */
enum class DownloadTab(val value: Int) {
    MEDITATION_TAB(0),
    SLEEP_TAB(1),
    DEVOTIONAL_TAB(2),
    BIBLE_READING_TAB(3)
}
