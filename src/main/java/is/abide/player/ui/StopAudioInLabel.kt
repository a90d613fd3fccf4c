/*
 * Reads the stop_audio_in string resource, so it must run inside composition.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

@Composable
internal fun stopAudioInLabel(): String = stringResource(id = R.string.stop_audio_in)
