/*
 * Builds a composable lambda that returns the given options' reason unchanged.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.RateDislikeOptions

internal fun dislikeReasonText(options: RateDislikeOptions) = @Composable {
	options.reason
}
