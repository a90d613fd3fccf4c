/*
 * Click handler that forwards each invocation to the given onBack callback.
 */
package `is`.abide.ui.streak.dashboard

private class BackClick(
  private val onBack: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onBack()
  }
}
