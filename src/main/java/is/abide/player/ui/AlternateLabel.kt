/*
 * Turns an alternate's category into display text by passing it to formatAlternate.
 */
package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.api.model.Alternate
import `is`.abide.utils.formatAlternate

@Composable
internal fun alternateLabel(alternate: Alternate): String = formatAlternate(alternate.category)
