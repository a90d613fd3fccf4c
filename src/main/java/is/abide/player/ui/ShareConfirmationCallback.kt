/*
 * Forwards each Streaks value unchanged to onShareConfirmation, wrapping that lambda as a function
 * object.
 */
package `is`.abide.player.ui

import `is`.abide.repository.api.model.Streaks

private class ShareConfirmationCallback internal constructor(
  private val onShareConfirmation: (Streaks) -> Unit
) : (Streaks) -> Unit {
  override fun invoke(streaks: Streaks) = onShareConfirmation.invoke(streaks)
}
