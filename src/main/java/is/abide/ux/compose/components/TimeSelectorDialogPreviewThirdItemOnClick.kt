/*
 * Supplies a click callback object whose invoke returns at once, changing nothing.
 */
package `is`.abide.ux.compose.components

internal object TimeSelectorDialogPreviewThirdItemOnClick : () -> Unit {
    // No action.
    override fun invoke() {}
}
