/*
 * Supplies a click callback object whose invoke returns at once, changing nothing.
 */
package `is`.abide.ux.compose.components

internal object TimeSelectorDialogPreviewNinthItemOnClick : () -> Unit {
    // No action.
    override fun invoke() {}
}
