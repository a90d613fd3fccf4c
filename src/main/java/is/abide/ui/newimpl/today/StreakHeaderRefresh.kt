/*
 * Pushes streaks into the header adapter after a delay; when that cannot happen, waits and asks
 * for streak data again if an account exists.
 */
package `is`.abide.ui.newimpl.today

import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.newimpl.today.adapters.TodayHeaderAdapter
import kotlinx.coroutines.delay

suspend fun NewTodayFragment.refreshStreakHeader(streaks: Streaks?) {
        var fetched = false
        streaks?.let {
            // Waits 5 s, then writes into adapter 0, which must be a TodayHeaderAdapter or the
            // cast throws.
            delay(5000)
            (concatAdapter.adapters[0] as TodayHeaderAdapter).setStreaksValue(streaks)
            (concatAdapter.adapters[0] as TodayHeaderAdapter).notifyDataSetChanged()
            viewBinding.todayItemsRecyclerView.adapter?.let { adapter ->
                adapter.notifyDataSetChanged()
                fetched = true
            }
        }

        // No streaks or no list adapter yet: try again later while signed in
        if (!fetched) {
            delay(2000)
            if (preferences.accountData != null) {
                checkStreakDataForHeader()
            }
        }
    }
