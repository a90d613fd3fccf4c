/*
 * Supplies a composable label lambda that returns the constant text "Option 3".
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

internal val MenuOptionsDialogLabel4: @Composable () -> String = { "Option 3" }
