/*
 * Another no-op Streaks callback, behaving exactly like IgnoreStreaks.
 */
package `is`.abide.ui.streak.dashboard

import `is`.abide.repository.api.model.Streaks

private object IgnoreStreaksParam : Function1<Streaks, Unit> {
  override fun invoke(streaks: Streaks) {
  }
}
