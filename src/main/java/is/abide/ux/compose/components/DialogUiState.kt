/*
 * Dialog state contract: a typed confirm callback plus two dismissal callbacks.
 */
package `is`.abide.ux.compose.components

interface DialogUiState<T> {
    val onConfirm: (T) -> Unit
    val onDismissRequest: () -> Unit
    val onDismiss: () -> Unit
}
