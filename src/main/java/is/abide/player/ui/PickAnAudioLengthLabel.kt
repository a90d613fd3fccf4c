/*
 * Reads the pick_an_audio_length string resource, so it must run inside composition.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

@Composable
internal fun pickAnAudioLengthLabel(): String = stringResource(id = R.string.pick_an_audio_length)
