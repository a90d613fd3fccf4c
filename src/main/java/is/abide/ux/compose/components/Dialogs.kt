/*
 * Turns dialog state objects into Material dialogs: a view model writes a DialogUiState into a
 * MutableStateFlow, the handler collects it and shows a dialog for any non-null value, and setting
 * the flow back to null removes it. Message dialogs map their primary and secondary buttons onto
 * onConfirm and onDismiss. showMessageDialog wraps each action so that the flow is cleared before
 * the caller's action runs. The small internal helpers supply the headline, click handler and
 * trailing icon for menu and time option rows.
 */
package `is`.abide.ux.compose.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A message with up to two buttons; either button closes it after its action runs. */
data class MessageDialogUiState(
    val title: @Composable () -> String? = { null },
    val message: @Composable () -> String,
    val primaryButtonText: @Composable () -> String? = { null },
    val secondaryButtonText: @Composable () -> String? = { null },
    val onPrimaryButtonClick: () -> Unit = {},
    val onSecondaryButtonClick: () -> Unit = {},
    override val onConfirm: (Unit) -> Unit = { onPrimaryButtonClick() },
    override val onDismiss: () -> Unit = { onSecondaryButtonClick() },
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<Unit>

/** A list of time options, as the player's sleep timer offers them. */
data class TimeSelectorDialogUiState(
    val title: @Composable () -> String? = { null },
    val options: List<TimeSelectorDialogItem>,
    override val onConfirm: (String) -> Unit = {},
    override val onDismiss: () -> Unit = {},
    override val onDismissRequest: () -> Unit = {},
) : DialogUiState<String>

/**
 * A null title or dismissText leaves that slot out; a null confirmText still fills the required
 * confirm slot but draws nothing in it.
 */
@Composable
fun MessageDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    message: String,
    confirmText: String?,
    onConfirm: () -> Unit,
    dismissText: String?,
    onDismiss: () -> Unit,
) {
    // AlertDialog does not hide itself on a click, so the caller's onConfirm and onDismiss decide
    // whether the dialog closes.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = {
            if (confirmText != null) TextButton(onClick = onConfirm) { Text(confirmText) }
        },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
        shape = DialogDefaults.DefaultCorner,
    )
}

@Composable
fun MenuOptionsDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    options: List<MenuOptionsDialogItem>,
    countDownTime: StateFlow<Long>,
) {
    // Collected here, so each new countdown value recomposes the content with the current time.
    val countDown = countDownTime.collectAsState()
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = DialogDefaults.DefaultCorner) {
            // The scroll state is remembered inside the dialog, so it starts at the top each time
            // the dialog is shown.
            MenuOptionsDialogContent(title, rememberScrollState(), options, countDown)
        }
    }
}

@Composable
fun TimeSelectorDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    options: List<TimeSelectorDialogItem>,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = DialogDefaults.DefaultCorner) {
            TimeSelectorContent(title, rememberScrollState(), options)
        }
    }
}

/**
 * The description is what accessibility services read for the headline, so it may differ from the
 * visible text.
 */
@Composable
internal fun menuOptionsDialogHeadline(headline: String, description: String) {
    Text(text = headline, modifier = Modifier.semantics { contentDescription = description })
}

/**
 * Returns the item's own handler, so a click runs exactly what the item holds.
 */
internal fun menuOptionsDialogClick(item: MenuOptionsDialogItem): () -> Unit = item.onClick

@Composable
internal fun menuOptionsDialogTrailing(item: MenuOptionsDialogItem) {
    // Selected wins over premium: a selected premium item shows only the check, and an item with
    // neither flag shows no icon.
    if (item.isSelected) Icon(Icons.Filled.Check, contentDescription = null)
    else if (item.isPremium) Icon(Icons.Filled.Lock, contentDescription = null)
}

@Composable
internal fun timeSelectorItemHeadline(item: TimeSelectorDialogItem, description: String) {
    Text(text = item.text(), modifier = Modifier.semantics { contentDescription = description })
}

internal fun timeSelectorItemClick(item: TimeSelectorDialogItem): () -> Unit = item.onClick

@Composable
internal fun timeSelectorItemTrailing(item: TimeSelectorDialogItem) {
    // Same precedence as the menu rows: the check comes before the lock.
    if (item.isSelected) Icon(Icons.Filled.Check, contentDescription = null)
    else if (item.isPremium) Icon(Icons.Filled.Lock, contentDescription = null)
}

/** Shows the dialog that the state stands for. */
@Composable
fun LibraryDialogs(dialogUiState: DialogUiState<*>) {
    // The when has no else branch, so a state of any other type renders nothing.
    when (dialogUiState) {
        is MessageDialogUiState -> MessageDialog(
            onDismissRequest = dialogUiState.onDismissRequest,
            title = dialogUiState.title(),
            message = dialogUiState.message(),
            confirmText = dialogUiState.primaryButtonText(),
            onConfirm = { dialogUiState.onConfirm(Unit) },
            dismissText = dialogUiState.secondaryButtonText(),
            onDismiss = dialogUiState.onDismiss,
        )
        is MenuOptionsDialogUiState -> MenuOptionsDialog(
            dialogUiState.onDismissRequest, dialogUiState.title(), dialogUiState.options, dialogUiState.countDownTIme
        )
        is TimeSelectorDialogUiState -> TimeSelectorDialog(
            dialogUiState.onDismissRequest, dialogUiState.title(), dialogUiState.options
        )
    }
}

/** Shows the dialog the flow holds, if any. */
@Composable
fun HandleDialogUiState(dialogUiStateFlow: StateFlow<DialogUiState<*>?>) {
    // Delegation reads the flow's current value, so a null written on dismiss recomposes this with
    // no dialog.
    val dialogUiState by dialogUiStateFlow.collectAsState()
    dialogUiState?.let { dialogUiStateLibraryDialogs(it) }
}

/**
 * JvmName keeps this extension from clashing with the top-level function of the same name and
 * parameter, since both compile to the same JVM signature.
 */
@Composable
@JvmName("handleDialogUiStateOf")
fun StateFlow<DialogUiState<*>?>.HandleDialogUiState() = HandleDialogUiState(this)

/** Puts a message dialog in the flow; each button runs its action and closes the dialog. */
fun ViewModel.showMessageDialog(
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    title: @Composable () -> String? = { null },
    message: @Composable () -> String,
    positiveText: @Composable () -> String? = { null },
    negativeText: @Composable () -> String? = { null },
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {},
) {
    // Each button handler clears the flow before running the caller's action, so an action that
    // puts another dialog in this flow is not overwritten.
    dialogUiStateFlow.value = MessageDialogUiState(
        title = title,
        message = message,
        primaryButtonText = positiveText,
        secondaryButtonText = negativeText,
        onPrimaryButtonClick = { dismissDialog(dialogUiStateFlow); onPositive() },
        onSecondaryButtonClick = { dismissDialog(dialogUiStateFlow); onNegative() },
        onDismissRequest = { dismissDialog(dialogUiStateFlow) },
    )
}

/**
 * Writing null is what closes any dialog shown from this flow.
 */
fun ViewModel.dismissDialog(dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>) {
    dialogUiStateFlow.value = null
}
