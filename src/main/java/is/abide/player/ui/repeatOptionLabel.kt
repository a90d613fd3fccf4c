/*
 * Builds a composable lambda that returns the given option's label unchanged.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.RepeatOptions

internal fun repeatOptionLabel(options: RepeatOptions) = @Composable {
	options.option
}
