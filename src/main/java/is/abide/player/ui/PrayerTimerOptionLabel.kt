/*
 * Gives the display label for a prayer timer option from its text.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.player.util.PrayerTimerOptions

@Composable
internal fun prayerTimerOptionLabel(options: PrayerTimerOptions): String = options.text
