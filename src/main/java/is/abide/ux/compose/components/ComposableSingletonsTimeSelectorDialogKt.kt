/*
 * Keeps a composable lambda in a singleton object that renders TimeSelectorDialog with fixed
 * sample content, so each call uses the same lambda value.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composable

/**
 * lambda_1 is an internal var, so code in the same module can replace it; the dialog's first
 * lambda argument and every item's trailing lambda are empty, so this sample does nothing on
 * interaction.
 */
object ComposableSingletonsTimeSelectorDialogKt {
	// Sample dialog with fifteen options; only the first one starts out selected.
	internal var lambda_1: @Composable () -> Unit = {
		TimeSelectorDialog({}, "Options", listOf(TimeSelectorDialogItem({ "Option 1" }, true) {}, TimeSelectorDialogItem({ "Option 2" }) {}, TimeSelectorDialogItem({ "Option 3" }) {}, TimeSelectorDialogItem({ "Option 4" }) {}, TimeSelectorDialogItem({ "Option 5" }) {}, TimeSelectorDialogItem({ "Option 6" }) {}, TimeSelectorDialogItem({ "Option 7" }) {}, TimeSelectorDialogItem({ "Option 8" }) {}, TimeSelectorDialogItem({ "Option 9" }) {}, TimeSelectorDialogItem({ "Option 10" }) {}, TimeSelectorDialogItem({ "Option 11" }) {}, TimeSelectorDialogItem({ "Option 12" }) {}, TimeSelectorDialogItem({ "Option 13" }) {}, TimeSelectorDialogItem({ "Option 14" }) {}, TimeSelectorDialogItem({ "Option 15" }) {}))
	}

}
