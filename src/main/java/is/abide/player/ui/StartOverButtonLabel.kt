/*
 * Reads the button_start_over string resource, so it must run inside composition.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

@Composable
internal fun startOverButtonLabel(): String = stringResource(id = R.string.button_start_over)
