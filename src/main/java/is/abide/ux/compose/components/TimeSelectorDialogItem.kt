/*
 * Describes one selectable time option, premium by default, with its label and click action.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

data class TimeSelectorDialogItem(
    val text: @Composable () -> String,
    val isSelected: Boolean = false,
    val isPremium: Boolean = true,
    val onClick: () -> Unit
)
