/*
 * Reads the button_resume string resource, so it must run inside composition.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

@Composable
internal fun resumeButtonLabel(): String = stringResource(id = R.string.button_resume)
