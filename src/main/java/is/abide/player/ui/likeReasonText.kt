/*
 * Builds a composable lambda that returns the given options' reason unchanged.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.RateLikeOptions

internal fun likeReasonText(options: RateLikeOptions) = @Composable {
	options.reason
}
