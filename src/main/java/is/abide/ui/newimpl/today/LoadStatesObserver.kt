/*
 * Forwards each paging load-state update to the fragment's loading handler.
 */
package `is`.abide.ui.newimpl.today

import androidx.paging.CombinedLoadStates

suspend fun NewTodayFragment.observeLoadStates(loadState: CombinedLoadStates) {
                    handleLoadingStates(loadState)
                }
