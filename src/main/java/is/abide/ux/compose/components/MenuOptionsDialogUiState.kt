/*
 * Bundles a menu-options dialog's content with confirm and dismiss callbacks that satisfy
 * DialogUiState, where confirm receives a String.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class MenuOptionsDialogUiState(
    val title: @Composable () -> String? = { null },
    val options: List<MenuOptionsDialogItem>,
    val countDownTIme: StateFlow<Long> = MutableStateFlow<Long>(0),
    override val onConfirm: (String) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<String>
