/*
 * Holds a composable lambda that returns a localized title string for the dialog.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

internal val likeDialogTitle = @Composable {
	stringResource(id = R.string.player_like_dialog_title)
}
