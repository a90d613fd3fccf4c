/*
 * Shows the choose-timer tooltip text in the on-dark primary action colour, padded 4 dp
 * horizontally and 8 dp vertically.
 */
package `is`.abide.ux.compose.components

import `is`.abide.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Passing false for mergeDescendants and TimerTooltipSemantics to semantics hides this node from
 * screen readers, but the text is still drawn.
 */
internal val TimerTooltip: @Composable () -> Unit = {
  Text(text = stringResource(R.string.tooltip_chose_timer), modifier = Modifier.padding(4.dp, 8.dp).semantics(false, TimerTooltipSemantics), color = colorResource(R.color.primary_action_constant_onDark))
}
