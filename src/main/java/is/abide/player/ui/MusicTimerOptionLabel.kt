/*
 * Gives the display label for a music timer option from its text.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.MusicTimerOptions

@Composable
internal fun musicTimerOptionLabel(options: MusicTimerOptions): String = options.text
