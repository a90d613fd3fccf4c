/*
 * Supplies the semantics block that LengthTooltip hands to Modifier.semantics.
 */
package `is`.abide.ux.compose.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

// Hides the tooltip text from accessibility services.
internal object LengthTooltipSemantics: Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * invisibleToUser is an experimental API, so this opt-in is needed for the call to compile.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.invisibleToUser()
  }
}
