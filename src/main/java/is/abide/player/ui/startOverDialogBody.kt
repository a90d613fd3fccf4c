/*
 * Holds a composable lambda that reads the start-over dialog body string resource.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

internal val startOverDialogBody = @Composable {
	stringResource(id = R.string.start_over_dialog_body)
}
