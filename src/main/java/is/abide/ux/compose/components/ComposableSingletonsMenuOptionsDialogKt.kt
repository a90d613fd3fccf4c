/*
 * Holds one fixed composable that shows MenuOptionsDialog with sample data: a no-op dismiss
 * action, the title "Options", a long list of identical "Option" rows and a flow that starts at 0.
 * Because the lambda lives in an object, it is created once and every caller reuses the same
 * instance.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow

object ComposableSingletonsMenuOptionsDialogKt {
  /**
   * Only the first item passes true as its second argument; the rest use the default. Each label
   * is a lambda returning the text, and every click handler does nothing.
   */
  internal val lambda1: @Composable () -> Unit = {
    MenuOptionsDialog({}, "Options", listOf(MenuOptionsDialogItem({ "Option" }, true) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}, MenuOptionsDialogItem({ "Option" }) {}), MutableStateFlow(0L))
  }
}
