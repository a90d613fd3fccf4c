/*
 * Wraps LibraryDialogs as a lambda that accepts a DialogUiState of any type and passes it straight
 * through.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

internal val dialogUiStateLibraryDialogs: @Composable (DialogUiState<*>) -> Unit = { dialogUiState: DialogUiState<*> ->
    LibraryDialogs(dialogUiState)
}
