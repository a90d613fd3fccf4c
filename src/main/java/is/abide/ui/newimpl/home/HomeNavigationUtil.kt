package `is`.abide.ui.newimpl.home

import `is`.abide.R

/**
 * Navigation utility for Home Activity
 * Handles bottom navigation logic and tab selection
 */

class HomeNavigationUtil {

    /**
     * Indices returned by onTabSelected. HOME_ITEM is also the result for unrecognised ids, so
     * callers cannot tell those apart from the home tab.
     */
    companion object {
        const val HOME_ITEM = 0
        const val SLEEP_ITEM = 1
        const val TOPICS_ITEM = 2
        const val BIBLE_ITEM = 3
        const val PROFILE_ITEM = 4
    }

    /**
     * Handles bottom navigation item selection
     * @param tabId The selected item's resource id
     * @param changeToSleepColors Callback invoked when the sleep tab is selected
     * @return Index of the selected tab, or HOME_ITEM for unknown ids
     */
    fun onTabSelected(tabId: Int, changeToSleepColors: () -> Unit): Int {
        return when (tabId) {
            R.id.bottom_nav_item_home -> {
                HOME_ITEM
            }
            R.id.bottom_nav_item_sleep -> {
                // Only this branch runs the callback, and it runs before the index is returned.
                changeToSleepColors()
                SLEEP_ITEM
            }
            R.id.bottom_nav_item_prayers -> {
                TOPICS_ITEM
            }
            R.id.bottom_nav_item_bible -> {
                BIBLE_ITEM
            }
            R.id.bottom_nav_item_profile -> {
                PROFILE_ITEM
            }
            else -> HOME_ITEM
        }
    }
}
