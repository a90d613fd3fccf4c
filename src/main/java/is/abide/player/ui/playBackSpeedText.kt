/*
 * Builds a composable lambda that returns the option's speedText unchanged.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.PlayBackSpeedOptions

internal fun playBackSpeedText(options: PlayBackSpeedOptions) = @Composable {
	options.speedText
}
