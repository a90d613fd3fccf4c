/*
 * Checks under Robolectric that the home bottom bar loads its five tabs from XML and passes each
 * selection through HomeNavigationUtil.onTabSelected. It also checks that the bar's selected state
 * follows the last selection. A real click on the sleep view and a programmatic selectTabWithId
 * both reach the same listener. The home tab is reported once before either of them, which is why
 * HOME_ITEM leads the expected list.
 */
package `is`.abide.ui.newimpl.home

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.databinding.ActivityHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @Test
    fun bottomBarSelectsTabsAndReportsThemToTheHomeNavigation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val binding = ActivityHomeBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        val bar = binding.bottomNavigation
        val navigation = HomeNavigationUtil()
        val shown = mutableListOf<Int>()
        var sleepColors = false

        bar.setItems(R.xml.bottom_nav_tabs)
        // Each index that onTabSelected returns is appended to shown. The lambda is expected to
        // run for the sleep tab, which is what sets sleepColors.
        bar.setOnTabSelectListener { tabId -> shown += navigation.onTabSelected(tabId) { sleepColors = true } }
        bar.findViewById<android.view.View>(R.id.bottom_nav_item_sleep).performClick()
        bar.selectTabWithId(R.id.bottom_nav_item_profile)

        assertEquals(5, bar.tabCount)
        assertEquals(listOf(HomeNavigationUtil.HOME_ITEM, HomeNavigationUtil.SLEEP_ITEM, HomeNavigationUtil.PROFILE_ITEM), shown)
        assertTrue(sleepColors)
        assertEquals(R.id.bottom_nav_item_profile, bar.currentTabId)
        // getChildAt is indexed with the navigation constants, so this check relies on the bar's
        // child order matching those item indices.
        assertTrue(bar.getChildAt(HomeNavigationUtil.PROFILE_ITEM).isSelected && !bar.getChildAt(HomeNavigationUtil.SLEEP_ITEM).isSelected)
    }
}
