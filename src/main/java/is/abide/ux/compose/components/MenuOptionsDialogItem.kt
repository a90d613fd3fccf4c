/*
 * Holds one dialog option: lazily composed label, flags and click action.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

data class MenuOptionsDialogItem (
   val text: @Composable () -> String,
   val isSelected: Boolean = false,
   val isPremium: Boolean = false,
   val onClick: () -> Unit
)
