/*
 * Holds a composable lambda that reads the repeat title string resource.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

internal val onRepeatTitle = @Composable {
	stringResource(id = R.string.repeat_title)
}
