/*
 * Lays out the confirmation screen's action row, with a share icon button on the left and a
 * full-width completion button on the right, vertically centred. Clicks go straight to the
 * caller's callbacks, so this code holds no state of its own.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks

@Composable
internal fun StreaksConfirmationActions(
    streaks: State<Streaks?>,
    onShare: (Streaks) -> Unit,
    onComplete: () -> Unit
) =
    Row(
        modifier = Modifier.padding(
            top = 8.dp,
            bottom = 16.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is resolved here, in composable scope, because the drawBehind lambda runs in
        // a draw scope where the composable colorResource cannot be called.
        val color = colorResource(id = R.color.neutral_bg_level1)
        // Streaks is read at click time, so a null value makes the tap do nothing instead of
        // calling onShare.
        IconButton(
            onClick = {
                streaks.value?.let { onShare(it) }
            }
        ) {
            Icon(
                imageVector = Icons.Outlined.Share,
                contentDescription = null,
                modifier = Modifier.drawBehind {
                    // The circle is centred on the icon, and its radius is the icon's larger side.
                    // A 24 by 24 icon therefore gets a 48-wide backdrop that reaches past the
                    // icon's own bounds.
                    drawCircle(
                        color = color,
                        radius = this.size.maxDimension,
                    )
                },
                tint = colorResource(id = R.color.primary_action_base)
            )
        }

        // fillMaxWidth takes the width the icon button leaves free, and the start padding keeps a
        // 16 dp gap between the two buttons.
        Button(
            onClick = {
                onComplete()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp
                ),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(
                    id = R.color.primary_action_base
                )
            )
        ) {
            streaksConfirmationButtonLabel()
        }
    }
