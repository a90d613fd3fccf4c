/*
 * Reads the pager's current page afresh on each call, as a no-argument function.
 */
package `is`.abide.player.ui

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private class PagerCurrentPage internal constructor(
  private val pagerState: PagerState
) : () -> Int {
  override fun invoke() = pagerState.currentPage
}
