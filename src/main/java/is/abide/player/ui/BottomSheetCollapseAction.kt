/*
 * Collapses the scaffold's bottom sheet when called as a no-argument function.
 */
package `is`.abide.player.ui

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class BottomSheetCollapseAction internal constructor(
  private val scope: CoroutineScope,
  private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
  /**
   * collapse suspends, so it is launched in scope; let drops the Job so invoke returns Unit.
   */
  override fun invoke() = scope.launch {
    bottomSheetScaffoldState.bottomSheetState.collapse()
  }.let { }
}
