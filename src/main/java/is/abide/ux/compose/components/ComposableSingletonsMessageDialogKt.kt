/*
 * Holds one reusable composable that shows MessageDialog with sample title and text and no-op
 * callbacks.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

object ComposableSingletonsMessageDialogKt {
  internal val lambda1: @Composable () -> Unit = {
    MessageDialog({}, "Title", "This is the content that goes in the text", null, {}, null, {})
  }
}
