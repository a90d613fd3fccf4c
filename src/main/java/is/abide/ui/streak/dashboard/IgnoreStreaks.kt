/*
 * Callback that accepts a Streaks value and does nothing with it.
 */
package `is`.abide.ui.streak.dashboard

import `is`.abide.repository.api.model.Streaks

private object IgnoreStreaks : Function1<Streaks, Unit> {
  override fun invoke(streaks: Streaks) {
  }
}
