/*
 * Holds a composable lambda that reads the pick-playback-speed title string resource.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

internal val pickPlaybackSpeedTitle = @Composable {
	stringResource(id = R.string.pick_playback_speed)
}
