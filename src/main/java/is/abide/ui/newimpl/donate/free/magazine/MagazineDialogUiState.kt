/*
 * Carries the dialog variant as a StateFlow plus a confirm callback; the defaults give the
 * increase-amount variant and a no-op callback.
 */
package `is`.abide.ui.newimpl.donate.free.magazine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class MagazineDialogUiState(
    val dialogContent: StateFlow<MagazineDialogContent> = MutableStateFlow(MagazineDialogContent.INCREASE_AMMOUNT),
    val onConfirm: () -> Unit = {},
)
