/*
 * Draws the share drawable as a 24 dp white icon whose accessibility description is "Share".
 */
package `is`.abide.ux.compose.components

import `is`.abide.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The explicit white tint replaces the inherited content colour, so the icon stays white under any
 * theme.
 */
internal val ShareIcon: @Composable () -> Unit = {
  Icon(painter = painterResource(R.drawable.ic_share), contentDescription = "Share", modifier = Modifier.size(24.dp), tint = Color.White)
}
