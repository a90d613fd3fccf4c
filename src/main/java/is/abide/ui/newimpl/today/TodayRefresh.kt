/*
 * Shows the swipe spinner, waits 500 ms on IO, refreshes the paged sections and hides the spinner.
 */
package `is`.abide.ui.newimpl.today

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewTodayFragment.refreshTodayItems() {
        viewBinding.todayFragmentSwipeRefreshLayout.isRefreshing = true
        withContext(Dispatchers.IO) {
            awaitRefreshDelay()
        }
        todaySectionsAdapter.refresh()
        viewBinding.todayFragmentSwipeRefreshLayout.isRefreshing = false
    }
